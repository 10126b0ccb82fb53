/*
 * Lets the user pick a province, then a city, then an area from a local region database, showing
 * each level in one RecyclerView. state records the level shown, and each item click loads the
 * next level by the clicked id and keeps the clicked name. Back steps one level up, reusing the
 * list kept for that level. The chosen names go back to the caller as result extras under the
 * three REGION_ keys.
 */
package com.lorvevel.hemu.worker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.RegionSelectRecyclerAdapter;
import com.lorvevel.hemu.worker.dbutils.RegionSelectDBUtil;
import com.lorvevel.hemu.worker.entity.RegionModel;
import com.lorvevel.hemu.worker.viewholder.RegionSelectRecyclerViewHolder;
import com.lorvevel.hemu.worker.widget.GTitleBar;

import java.util.ArrayList;
import java.util.List;

public class RegionSelectActivity extends BaseActivity implements RegionSelectRecyclerViewHolder.OnItemClickDataListener {



    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;


    RegionSelectRecyclerAdapter regionSelectRecyclerAdapter;
    /**
     * Result extra keys; the area extra is null when the chosen city has no areas.
     */
    public static final  String REGION_PROVINCE ="region_province";
    public static final  String REGION_CITY ="region_city";
    public static final  String REGION_AREA ="region_area";
    private String mProvince;
    private String mCity;
    private String mArea;

    private List<RegionModel> mProvinceList=new ArrayList<>();
    private List<RegionModel> mCityList=new ArrayList<>();
    private List<RegionModel> mAreaList=new ArrayList<>();
    /**
     * 0 shows provinces, 1 cities and 2 areas; 3 is set only just before finishing.
     */
    private int state=0;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_region_select);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initLogic() {
        regionSelectRecyclerAdapter=new RegionSelectRecyclerAdapter(context,this);
        recyclerviewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewList.setAdapter(regionSelectRecyclerAdapter);
        mProvinceList= RegionSelectDBUtil.getInstance().loadProvinceList();
        regionSelectRecyclerAdapter.refData(mProvinceList);
    }

    @Override
    public void initRefPush() {

    }

    /**
     * Returns the three names with RESULT_OK; any level that was not chosen is null.
     */
    private void finishSelect(){
        Intent data=new Intent();
        data.putExtra(REGION_PROVINCE,mProvince);
        data.putExtra(REGION_CITY,mCity);
        data.putExtra(REGION_AREA,mArea);
        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // At the province level back leaves the screen; at a deeper level it shows the saved list
        // one level up without reading the database again.
        if (state==0){
            super.onBackPressed();
        }
        if (state==1){
            regionSelectRecyclerAdapter.refData(mProvinceList);
            state--;
        }else if (state==2){
            regionSelectRecyclerAdapter.refData(mCityList);
            state--;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key goes through onBackPressed so it steps up a level instead of closing
            // the screen.
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return  true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * findId is the clicked region's id, used to load its child regions.
     */
    @Override
    public void onItemClickData(Long findId, String regionName) {
        if (state==0){
            mCityList=RegionSelectDBUtil.getInstance().loadCityList(findId);
            regionSelectRecyclerAdapter.refData(mCityList);
            mProvince=regionName;
            state++;
        }else if (state==1){
            mAreaList=RegionSelectDBUtil.getInstance().loadCountyList(findId);
            mCity=regionName;
            // A city with no areas finishes right away and leaves mArea unset.
            if (mAreaList.size()==0){
                finishSelect();
            }else{
                regionSelectRecyclerAdapter.refData(mAreaList);
                state++;
            }
        }else if (state==2){
            mArea=regionName;
            state++;
            finishSelect();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
