/*
 * Searches the worker's orders by phone number or by order number and shows the results in a
 * pull-to-refresh list. The activity is the view. A search tap, a refresh or a load-more sets the
 * shared page counter and asks the presenter to search. The presenter reads the text and mode back
 * through getSearchContent and getType, and the response comes back through onFinished to
 * refDataList. Because the page counter decides whether results replace or extend the list, it
 * must be set before each request. Two check boxes pick the mode, and tapping an order opens its
 * detail screen or a map.
 */
package com.lorvevel.hemu.worker.main.home.search;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.main.home.HomeAdapter;
import com.lorvevel.hemu.worker.main.home.HomeBean;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.worker.main.work.OrderListHolder;
import com.lorvevel.hemu.worker.utils.ToastUtil;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;
import com.lorvevel.hemu.worker.widget.SearchEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WorkBenchSearchActivity extends BaseMvpActivity<WorkBenchSearchView, WorkBenchSearchPresenter> implements
        WorkBenchSearchView, CompoundButton.OnCheckedChangeListener,OrderListHolder.OnOrderItemClickListener {
    @BindView(R.id.imageview_back)
    ImageView imageViewBack;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.btn_reload)
    TextView btnReload;
    @BindView(R.id.linear_null)
    LinearLayout linearNull;
    @BindView(R.id.work_search_tv)
    TextView workSearchTv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.work_search_order)
    CheckBox workSearchOrder;
    @BindView(R.id.work_search_mobile)
    CheckBox workSearchMobile;
    @BindView(R.id.work_search_config_layout)
    RelativeLayout workSearchConfigLayout;
    @BindView(R.id.search_order_et)
    SearchEditText searchEditText;

    private HomeAdapter adapter;
    /**
     * Search mode read by the presenter: 1 sends the text as a phone number and 2 as an order
     * number. It is set only in onCheckedChanged.
     */
    private int searchType;

    @Override
    public WorkBenchSearchPresenter initPresenter() {
        return new WorkBenchSearchPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_workbench_search);
    }

    @Override
    public void setListener() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToFinishActivity();
            }
        });
    }

    /**
     * Backing list shown by the adapter. refDataList may replace this reference with the response
     * list on page 1, and the click handlers then read from that new list.
     */
    private List<HomeBean.OrdersBean> dataList = new ArrayList<>();

    @Override
    public void initLogic() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new HomeAdapter(dataList);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more and restarts at page 1, so refDataList replaces the list
                // instead of appending to it.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                page = 1;
                readySearch(page);
                // The refresh indicator is cleared as soon as the request is started, not when its
                // response arrives.
                swipeToLoadLayout.setRefreshing(false);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the shared page before requesting, e.g. from 1 to 2, so the response is
                // appended. The page stays advanced even when readySearch sends nothing because
                // the box is empty.
                page++;
                readySearch(page);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

        workSearchMobile.setOnCheckedChangeListener(this);
        workSearchOrder.setOnCheckedChangeListener(this);
        // Checking this box fires onCheckedChanged, so phone-number mode (searchType 1) is the
        // starting mode.
        workSearchMobile.setChecked(true);
        searchEditText.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View view) {
                // Empty or spaces-only text clears the list without a request. Otherwise the list
                // is cleared first, so old results vanish while page 1 is fetched.
                String content = searchEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    presenter.startSearch(page);
                } else {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // Position indexes dataList, which matches the rows because refDataList hands that
                // same list to setNewData.
                intent.putExtra("orderId", dataList.get(position).id);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.map_icon:
                        HomeBean.OrdersBean ordersBean = dataList.get(position);
                        showMap(ordersBean);
                        break;
                }
            }
        });
    }

    /**
     * 打开地图显示订单地址：优先高德，其次百度，否则使用网页版
     */
    private void showMap(HomeBean.OrdersBean orderDetailData) {
        try {
            // The branch is chosen by whether an app's data directory exists. The first app gets a
            // viewMap URI with the encoded address as the point name plus lat/lon. The second gets
            // a marker URI. With neither, a web marker page opens in the browser.
            if (new File("/data/data/com.autonavi.minimap").exists()) {  //判断设备是否安装了高德
                Intent amapIntent = new Intent("android.intent.action.VIEW",
                        android.net.Uri.parse("androidamap://viewMap?sourceApplication=" +
                                "示例应用" + "&poiname=" + Uri.encode(orderDetailData.full_address) + "&lat=" +
                                orderDetailData.order_lat + "&lon=" + orderDetailData.order_lng + "&dev=0"));
                amapIntent.addCategory("android.intent.category.DEFAULT");
                context.startActivity(amapIntent);
            } else if (new File("/data/data/com.baidu.BaiduMap").exists()) {   //判断设备是否安装了百度
                Intent baiduIntent = new Intent();
                baiduIntent.setData(Uri.parse("baidumap://map/marker?location=" +
                        orderDetailData.order_lat + "," + orderDetailData.order_lng + "&title=目的地&content="
                        + Uri.encode(orderDetailData.full_address) + "&traffic=on&coord_type=gcj02&src=" + "示例应用"));
                context.startActivity(baiduIntent);
            } else {
                Uri webpage = Uri.parse("http://api.map.baidu.com/marker?location=" + orderDetailData.order_lat +
                        "," + orderDetailData.order_lng + "&title=目的地&content=" + Uri.encode(orderDetailData.full_address) +
                        "&coord_type=gcj02&src=" + "示例应用" + "&output=html");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                context.startActivity(webIntent);
            }
        } catch (Exception e) {
            // Any exception from building or starting an intent, such as no activity able to
            // handle the URI, ends here with a toast asking the user to install a map app.
            ToastUtil.showToast(context, "您的手机未安装地图软件，请下载安装");
            e.printStackTrace();
        }
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void onFinished(WorkBenchData data) {
        // Response callback from the model; refDataList then reads the current page to choose
        // between replacing and appending.
        refDataList(data);
    }

    @Override
    public String getSearchContent() {
        // Trimmed, so surrounding spaces are never sent and a spaces-only entry counts as empty.
        return searchEditText.getText().toString().trim();
    }

    @Override
    public int getType() {
        return searchType;
    }


    // 切换搜索方式
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The two boxes act as a pair that keeps one checked: checking one unchecks the other, and
        // unchecking one re-checks the other. E.g. unchecking the phone box checks the order box.
        // That box's callback sets searchType 2 and unchecks the phone box again, which fires
        // nothing because it is already unchecked.
        switch (compoundButton.getId()) {
            case R.id.work_search_order : //单号搜索
                if(isChecked) {
                    searchType = 2;
                    workSearchMobile.setChecked(false);
                    searchEditText.setHint("搜索单号");
                    workSearchOrder.setTextColor(getResources().getColor(R.color.main_color));
                }else{
                    workSearchMobile.setChecked(true);
                    workSearchOrder.setTextColor(getResources().getColor(R.color.text_color_75));
                }
                break;
            case R.id.work_search_mobile : // 手机号搜索
                if(isChecked) {
                    searchType = 1;
                    workSearchOrder.setChecked(false);
                    searchEditText.setHint("搜索手机号");
                    workSearchMobile.setTextColor(getResources().getColor(R.color.main_color));
                }else{
                    workSearchOrder.setChecked(true);
                    workSearchMobile.setTextColor(getResources().getColor(R.color.text_color_75));
                }
                break;
        }

    }

    @OnClick(R.id.workbench_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.workbench_cancel:
                // Closes the screen directly, unlike the back arrow, which goes through
                // scrollToFinishActivity.
                finish();
                break;
        }
    }

    /**
     * Current page, shared by refresh, load-more, search taps and refDataList. A value of 1 means
     * the next response replaces the list; a higher value means it is appended.
     */
    private int page = 1;

    /**
     * This tests the trimmed value from getSearchContent, the text the presenter sends.
     */
    private void readySearch(int page) {
        String target = getSearchContent();
        if (!TextUtils.isEmpty(target)) {
            presenter.startSearch(page);
        } else {
            showToast("请输入搜索内容");
        }
    }

    public void refDataList(WorkBenchData data) {
        // Shows the result list and hides the mode selector once any response arrives, even a null
        // one.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        workSearchConfigLayout.setVisibility(View.GONE);
        if (data != null) {
            if (page == 1) {
                // Page 1 adopts the response list itself, so later pages append to that same list.
                dataList = data.list;
            } else {
                dataList.addAll(data.list);
            }
            // The empty view shows only when the combined list has no rows, e.g. page 1 returned
            // zero orders.
            if (dataList.size() == 0) {
                linearNull.setVisibility(View.VISIBLE);
            } else {
                linearNull.setVisibility(View.GONE);
            }
            adapter.setNewData(dataList);
        }
    }

    /**
     * 点击隐藏键盘,软键盘外收起
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press start is checked, so drags and releases never close the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideSoftKeyboard(searchEditText);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds, and in that case it also clears the focus. E.g. a field at left 40, top 100, 600
     * wide and 80 tall keeps touches with x between 40 and 640 and y between 100 and 180. A touch
     * at y 300 clears focus and returns true. Edges count as outside because the comparisons are
     * strict.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Row-click callback from OrderListHolder. It opens the same detail screen with the same
     * orderId extra as the adapter's item click.
     */
    @Override
    public void itemClick(int position, HomeBean.OrdersBean data) {
        Intent intent = new Intent(getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", data.id);
        startActivity(intent);
    }
}
