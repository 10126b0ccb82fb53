/*
 * Shows the tracking history of one work order. initIntent reads the order id from the starting
 * intent, and initLogic attaches an empty adapter to the list and then requests the track for that
 * id. The success callback hands the entries to the adapter through finishTrack. A null response
 * body or a null list makes the adapter show its single no-data row. A failed request only hides
 * the loading indicator and passes the code and message on to the base observer.
 */
package com.lorvevel.hemu.worker.main.order.track;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.widget.GTitleBar;

import java.util.List;

public class WorkOrderTrackActivity extends BaseActivity {

    @BindView(R.id.gtitlebar_title)
    GTitleBar gtitlebarTitle;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;

    WorkOrderTrackRecyclerAdapter workOrderTrackRecyclerAdapter;

    String orderId;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    /**
     * 接收其他页面传递的参数
     */
    @Override
    public void initIntent() {
        // orderId is null when the extra is missing, and getTrack still passes it on.
        orderId= getIntent().getStringExtra("orderId");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_work_order_track);
    }

    @Override
    public void setListener() {
        gtitlebarTitle.setOnLeftClickListener(this);
    }

    @Override
    public void initLogic() {
        // The adapter starts with an empty list, so no rows show until the response arrives.
        workOrderTrackRecyclerAdapter=new WorkOrderTrackRecyclerAdapter(context,null);
        recyclerviewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewList.setAdapter(workOrderTrackRecyclerAdapter);
        getTrack();
    }

    @Override
    public void initRefPush() {

    }

    public void finishTrack(List<TrackDataModel> trackDataModelList) {
        workOrderTrackRecyclerAdapter.refData(trackDataModelList);
    }

    public void getTrack(){
        HttpData.getInstance().getTrack(orderId, new BaseObserver<TrackDataModelRoot>(context) {
            @Override
            public void onSuccess(TrackDataModelRoot trackDataModelRoot) {
                WorkOrderTrackActivity.this.hideLoading();
                if(trackDataModelRoot!=null){
                    finishTrack(trackDataModelRoot.list);
                }else{
                    finishTrack(null);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                WorkOrderTrackActivity.this.hideLoading();
                super.onFailure(code,msg);
            }
        });
    }
}
