/*
 * Shows one platform's work orders as a paged, pull-to-refresh list fetched from the server. The
 * platform passed in the launching intent supplies the request URL and the title. The presenter
 * reads that URL back through getUrl, and the model calls finishData with each page. The page
 * field is shared by every trigger: refresh, resume, a filter result and initRefPush reset it to
 * 1, load-more increments it, and finishData reads it to choose between replacing and appending.
 * Tapping a row opens that order's detail screen.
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
import com.lorvevel.hemu.worker.main.work.OrderListAdapterNoHead;
import com.lorvevel.hemu.worker.main.work.OrderListData;
import com.lorvevel.hemu.worker.main.work.OrderListHolder;
import com.lorvevel.hemu.worker.main.work.PlatformData;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单
 */
public class OrderListActivity extends BaseMvpActivity<OrderListView, OrderListPresenter> implements OrderListView, OrderListHolder.OnOrderItemClickListener {

    /**
     * Request code that onActivityResult matches against the filter screen's result; results for
     * any other code are ignored.
     */
    private static final int REQUEST_FILTER_CODE = 0x1001;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;

    /**
     * The model calls this with one page of orders. Both spinners are stopped first, so the swipe
     * layout leaves its refreshing or loading state even when data is null; in that case the list
     * stays as it was.
     */
    @Override
    public void finishData(OrderListData data) {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (data != null) {

            // A page with fewer than 10 orders is treated as the last one: load-more is off until a
            // full page comes again.
            swipeToLoadLayout.setLoadMoreEnabled(data.orders.size() >= 10);
            // Page 1 replaces the whole list, for example after a refresh or a filter change, and
            // later pages append to it. So page must still hold the number that was requested when
            // this runs.
            if (page == 1) {
                orderBeanList = data.orders;
            } else {
                orderBeanList.addAll(data.orders);
            }

            // The placeholder follows the accumulated list, not just this page: an empty page 3
            // after two full pages leaves it hidden.
            if (orderBeanList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setData(orderBeanList);
        }
    }

    /**
     * The presenter reads this on every request, so a URL replaced by the filter screen applies
     * from the next fetch on.
     */
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public OrderListPresenter initPresenter() {
        return new OrderListPresenter(this, this);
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
     * Request URL. It stays empty until setListener copies the platform link, and the filter
     * result replaces it.
     */
    private String url = "";
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;
    private List<HomeBean.OrdersBean> orderBeanList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_list);
    }

    /**
     * The platform is read from the serializable extra "PlatformData". Without it no request is
     * sent here, the title is not set and no filter button is added.
     */
    @Override
    public void setListener() {
        Intent intent = getIntent();
        PlatformData.PlatformBean data = (PlatformData.PlatformBean) intent.getExtras().getSerializable("PlatformData");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (data != null) {
            url =data.link;
            presenter.getOrderList(page);
            titleBar.setHeaderTitle(data.name);
            titleBar.setRightText("筛选");
            // The filter screen always starts from the platform's own link, not the currently
            // filtered url. Its result comes back under the same "url" key.
            titleBar.setOnRightClickListener(v -> startActivityForResult(new Intent(this, OrderFilterActivity.class).putExtra("url", data.link), REQUEST_FILTER_CODE));
        }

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
                // Refresh restarts paging so that finishData replaces the list instead of
                // appending to it.
                page = 1;
                presenter.getOrderList(page);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is advanced before the request, so finishData sees the new number and
                // appends.
                page++;
                presenter.getOrderList(page);
            }
        });
    }

    @Override
    public void initRefPush() {
        page = 1;
        presenter.getOrderList(page);
    }

    /**
     * Reloads from page 1 every time the screen comes back, for example from the detail screen, so
     * changes made there show up in the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        presenter.getOrderList(page);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter screen replaces url; a cancelled filter keeps the
        // current list.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_FILTER_CODE) {
                url = data.getStringExtra("url");

                page = 1;
                presenter.getOrderList(page);
            }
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
