/*
 * Shows orders kept locally as recently operated, read from the database rather than the network.
 * On each resume and each pull-to-refresh, getDataFromDB loads the rows with isRecent true through
 * StarOrderDao. It copies each row into the bean type the shared adapter expects and replaces the
 * adapter's data with the result. The MVP presenter, getPage and finishData keep the same shape as
 * the network list, but this class itself sends no presenter request. Load-more only advances page
 * and closes the footer. Tapping a row opens that order's detail screen.
 */
package com.lorvevel.hemu.worker.main.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.main.home.HomeBean;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.worker.main.order.detail.OrderDetailData;
import com.lorvevel.hemu.worker.main.work.OrderListAdapterNoHead;
import com.lorvevel.hemu.worker.main.work.OrderListData;
import com.lorvevel.hemu.worker.main.work.OrderListHolder;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单
 */
public class RecentOrderListActivity extends BaseMvpActivity<StarOrderListView, StarOrderListPresenter> implements StarOrderListView, OrderListHolder.OnOrderItemClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;

    /**
     * Same replace-or-append rule as the network list: page 1 replaces dataList, later pages
     * append to it, and null data leaves the list untouched.
     */
    @Override
    public void finishData(OrderListData data) {
        if (data != null) {
            if (page == 1) {
                dataList = data.orders;
            } else {
                dataList.addAll(data.orders);
            }
            if (dataList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setData(dataList);
        }
    }

    /**
     * Page number as a decimal string; page 3 gives "3".
     */
    @Override
    public String getPage() {
        return "" + page;
    }

    @Override
    public StarOrderListPresenter initPresenter() {
        return new StarOrderListPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @BindView(R.id.view_empty)
    View emptyView;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;

    private OrderListAdapterNoHead adapter;
    /**
     * Reset to 1 on refresh and incremented on load-more; getPage and finishData read it.
     */
    private int page = 1;
    private List<HomeBean.OrdersBean> dataList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_list);
    }

    @Override
    public void setListener() {
        // The title is fixed, and unlike the network list there is no filter button.
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setHeaderTitle("最近操作");
    }

    @Override
    public void initLogic() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new OrderListAdapterNoHead(this, this);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh re-enables load-more and closes the header at once. The database read
                // below runs on this thread, so no later callback exists to stop the spinner.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                page = 1;
                getDataFromDB();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only the counter moves and no rows are loaded; the footer is closed right away
                // so it does not keep spinning.
                page++;
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Nothing is requested here; the list is read again on every resume instead.
     */
    @Override
    public void initRefPush() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading on every resume picks up orders recorded while another screen was open.
        getDataFromDB();
    }

    /***
     * 从数据库中取出数据显示
     */
    private void getDataFromDB() {
        // StarOrderDao and RecentOrderDao both open the OrderDetailData table through
        // DataBaseHelper, so either can serve this query.
        StarOrderDao starOrderDao = new StarOrderDao(context);
        // Recent rows are those with isRecent true. The whole result is shown at once, whatever
        // page holds.
        List<OrderDetailData> orderDetailList = starOrderDao.queryForEq("isRecent", true);
        // With no rows the empty view is shown and the list is cleared.
        if (orderDetailList != null&& orderDetailList.size() != 0) {
            List<HomeBean.OrdersBean> orderBeanList = new ArrayList<>();
            // Copies only the fields a list row needs. state is turned into its string form, since
            // the bean holds it as text.
            for (OrderDetailData data : orderDetailList) {
                HomeBean.OrdersBean bean = new HomeBean.OrdersBean();
                bean.id = data.id;
                bean.order_no = data.order_no;
                bean.cat_name = data.cat_name;
                bean.project_name = data.project_name;
                bean.created_at = data.created_at;
                bean.state_txt = data.state_txt;
                bean.state = data.state + "";
                bean.order_lat = data.order_lat;
                bean.order_lng = data.order_lng;
                bean.address = data.address;
                bean.district = data.district;
                bean.customer_name = data.customer_name;
                bean.order_type_txt = data.order_type_txt;
                orderBeanList.add(bean);
            }
            if (orderBeanList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setData(orderBeanList);
        }else {
            emptyView.setVisibility(View.VISIBLE);
            // A fresh empty list clears rows left from an earlier read.
            adapter.setData(new ArrayList<HomeBean.OrdersBean>());
        }
    }

    @Override
    public void itemClick(int position, HomeBean.OrdersBean data) {
        // Only the order id is passed on, as the extra "orderId".
        Intent intent = new Intent(getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", data.id);
        startActivity(intent);
    }
}
