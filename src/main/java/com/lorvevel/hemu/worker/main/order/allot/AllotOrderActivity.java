/*
 * Lets the user dispatch an order either to a site ("网点") or to one or more third parties ("第三方"),
 * and hands the choice back to the caller through setResult. A dialog writes the chosen target
 * type into the allotTo label, and that label text decides getFlag and which picker the second row
 * opens. A region pick fills province, city and area; the button then asks the presenter to
 * search, and finishData(SiteData) lists the sites. Tapping a site returns flag -1. Third-party
 * picks pile up in thirdBeanList, and the title bar's right button returns them with flag 1. The
 * one RecyclerView switches between the two adapters.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.activity.RegionSelectActivity;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.dialog.BaseListDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分派订单页面
 */
public class AllotOrderActivity extends BaseMvpActivity<AllotOrderView, AllotOrderPresenter> implements AllotOrderView
        , AllotThirdListHolder.OnItemClickListener, AllotListHolder.OnItemClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.allot_to)
    TextView allotTo;
    @BindView(R.id.allot_to_layout)
    RelativeLayout allotToLayout;
    @BindView(R.id.allot_to_user_tv)
    TextView allotToUserTv;
    @BindView(R.id.allot_to_user_value)
    TextView allotToUserValue;
    @BindView(R.id.allot_to_user_layout)
    RelativeLayout allotToUserLayout;
    @BindView(R.id.allot_btn)
    Button allotBtn;
    @BindView(R.id.site_recycle)
    RecyclerView siteRecycle;
    /**
     * Request code for SelectThirdActivity; onActivityResult tells the two pickers apart by these
     * codes.
     */
    private static final int REQUEST_THIRD = 0x2001;

    private static final int REQUEST_AREA = 0x2002;
    /**
     * Read from the launching intent in setListener and served to the presenter through
     * getOrderId.
     */
    private String orderId;
    /**
     * Province, city and area are set only from a RegionSelectActivity result, and getAddress
     * depends on province being set.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Options for the target dialog; onSelect, getFlag and the row click all match on this exact
     * text, so a wording change must be made in all of them.
     */
    private String[] strArray = new String[]{"网点", "第三方", "取消选择"};
    private AllotListAdapter listAdapter;
    private AllotThirdListAdapter thirdListAdapter;
    /**
     * Set only when a site is tapped in itemClick.
     */
    private String siteId;
    /**
     * Keeps growing across repeated third-party picks; the same list object is given to
     * thirdListAdapter, so deleteItem and the adapter see the same entries.
     */
    private List<ThirdListData.ThirdBean> thirdBeanList = new ArrayList<>();

    @Override
    public void finishData(IsOk data) {
        showToast("操作成功");
        finish();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getAddress() {
        if (TextUtils.isEmpty(province)) {
            return null;
        }
        return province + "," + city + "," + area;
    }

    @Override
    public void finishData(SiteData data) {
        if (data != null) {
            siteRecycle.setVisibility(View.VISIBLE);
            siteRecycle.setAdapter(listAdapter);
            listAdapter.setData(data.list);
        }
    }

    @Override
    public int getFlag() {
        String toStr = allotTo.getText().toString();
        if (toStr.contains("第三方")) {
            return 1;
        } else if (toStr.contains("网点")) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public List<ThirdListData.ThirdBean> getThirdList() {
        return thirdBeanList;
    }

    @Override
    public String getSiteId() {
        return siteId;
    }

    @Override
    public AllotOrderPresenter initPresenter() {
        return new AllotOrderPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_allot_order);
    }

    @Override
    public void setListener() {
        orderId = getIntent().getStringExtra("orderId");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("flag", 1);
                StringBuilder sb = new StringBuilder();
                String name = null;
                if (thirdBeanList.size() != 0) {
                    for (ThirdListData.ThirdBean thirdBean : thirdBeanList) {
                        name = thirdBean.name;
                        String value = thirdBean.id + "," + thirdBean.no + ";";
                        sb.append(value);
                    }
                    intent.putExtra("name", name);
                    intent.putExtra("content", sb.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("您还未选择内容");
                }
            }
        });
    }

    @Override
    public void initLogic() {
        listAdapter = new AllotListAdapter(this, this);
        thirdListAdapter = new AllotThirdListAdapter(this, this);
        siteRecycle.setLayoutManager(new LinearLayoutManager(getApplication()));
        siteRecycle.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL, 2
                , getResources().getColor(R.color.color_F4F4F4)));
    }

    @Override
    public void initRefPush() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_AREA) {
                province = data.getStringExtra("region_province");
                city = data.getStringExtra("region_city");
                area = data.getStringExtra("region_area");
                allotToUserValue.setText(province + city + area);
            } else if (requestCode == REQUEST_THIRD) {
                Bundle extras = data.getExtras();
                ThirdListData.ThirdBean bean = (ThirdListData.ThirdBean) extras.getSerializable("thirdBean");
                if (bean != null) {
                    thirdBeanList.add(bean);
                }
                siteRecycle.setVisibility(View.VISIBLE);
                siteRecycle.setAdapter(thirdListAdapter);
                thirdListAdapter.setData(thirdBeanList);
            }
        }
    }

    @OnClick({R.id.allot_to_layout, R.id.allot_to_user_layout, R.id.allot_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allot_to_layout:
                // A new dialog is built on each tap; its select listener is attached just after
                // show.
                BaseListDialog dialog = new BaseListDialog();
                dialog.setDataList(Arrays.asList(strArray));
                dialog.show(getSupportFragmentManager(), "di");
                dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(String data, int position) {
                        // The second row is shown for every choice, including cancel.
                        allotToUserLayout.setVisibility(View.VISIBLE);
                        // Site mode asks for a region, clears the "完成" action and shows the search
                        // button.
                        if ("网点".equals(data)) {
                            allotTo.setText(data);
                            allotToUserTv.setText("请选择地区");
                            allotBtn.setVisibility(View.VISIBLE);

                            titleBar.setRightText("");
                            allotBtn.setVisibility(View.VISIBLE);
                        } else if ("第三方".equals(data)) {
                            allotTo.setText(data);
                            allotToUserTv.setText("请选择第三方");
                            allotToUserValue.setText("");
                            titleBar.setRightText("完成");
                            allotBtn.setVisibility(View.GONE);
                        } else {
                            allotTo.setText("");
                        }
                    }
                });

                break;
            case R.id.allot_to_user_layout:
                // Any label without the third-party text, including an empty one, opens the region
                // picker.
                String toStr = allotTo.getText().toString();

                Intent intent = new Intent();
                if (toStr.contains("第三方")) {
                    intent.setClass(getApplicationContext(), SelectThirdActivity.class);
                    startActivityForResult(intent, REQUEST_THIRD);
                } else {
                    intent.setClass(getApplicationContext(), RegionSelectActivity.class);
                    startActivityForResult(intent, REQUEST_AREA);
                }
                break;
            case R.id.allot_btn:
                // The presenter checks the address; results come back through
                // finishData(SiteData).
                presenter.searchSite();
                break;
        }
    }

    @Override
    public void deleteItem(int position) {
        if (thirdBeanList.size() > position) {
            thirdBeanList.remove(position);
            thirdListAdapter.setData(thirdBeanList);
        }

    }

    @Override
    public void itemClick(SiteData.SiteBean siteBean) {
        siteId = siteBean.id;
        Intent intent = getIntent();
        intent.putExtra("flag", -1);
        intent.putExtra("siteBean", siteBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
