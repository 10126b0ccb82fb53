/*
 * Screen for assigning an order. It lists the workers of the site given by the caller, lets the
 * user pick one to send back, and offers a title-bar action that dispatches the order to the site
 * itself. setListener reads orderId and site_id from the starting intent and sets up the title
 * bar. initLogic builds the list and sends the first worker search through the presenter. Search
 * results arrive in finishData(SiteData), a successful dispatch arrives in finishData(IsOk), and
 * tapping a worker returns it under "workerData" with RESULT_OK.
 */
package com.lorvevel.hemu.worker.main.order.appoint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.main.order.allot.AllotListAdapter;
import com.lorvevel.hemu.worker.main.order.allot.AllotListHolder;
import com.lorvevel.hemu.worker.main.order.allot.SiteData;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;

public class AppointOrderActivity extends BaseMvpActivity<AppointOrderView, AppointOrderPresenter> implements AppointOrderView , AllotListHolder.OnItemClickListener {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    /**
     * Site whose workers are listed and to which the right title action dispatches the order;
     * taken from the "site_id" extra.
     */
    private String site_id;
    /**
     * Taken from the "orderId" extra; the presenter reads it through getOrderId when dispatching.
     */
    private String orderId;
    /**
     * 1-based page: refresh resets it to 1, load-more raises it, and getPage exposes it as a
     * string.
     */
    private int page = 1;
    private AllotListAdapter adapter;

    @Override
    public void finishData(IsOk data) {
        showToast("操作成功");
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void finishData(SiteData data) {
        if (data != null ) {
            swipeTarget.setVisibility(View.VISIBLE);
            adapter.setData(data.list);
        }
    }

    @Override
    public String getPage() {
        return page+"";
    }

    @Override
    public AppointOrderPresenter initPresenter() {
        return new AppointOrderPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_list);
    }

    @Override
    public void setListener() {
        // Either extra is null if the caller did not supply it, and that null is then sent with
        // the search and dispatch requests.
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        site_id = intent.getStringExtra("site_id");

        titleBar.setHeaderTitle("指派工单");
        titleBar.setRightText("转派网点");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Dispatches the order to the site rather than to a picked worker; the outcome arrives in
        // finishData(IsOk).
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.dispatchOrder(site_id);
            }
        });

    }

    @Override
    public void initLogic() {
        // This activity is the adapter's listener, so worker taps reach itemClick through
        // AllotListHolder.OnItemClickListener.
        adapter = new AllotListAdapter(this,this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more, ends the spinner at once, resets to page 1 and searches
                // the same site again.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                page = 1;
                presenter.searchWorker(site_id);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page goes up before the search, then the footer spinner is stopped without
                // waiting for the response.
                page++;
                presenter.searchWorker(site_id);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        // First search for this site's workers, using the site_id read from the intent in
        // setListener.
        presenter.searchWorker(site_id);
    }

    @Override
    public void initRefPush() {

    }


    @Override
    public void itemClick(SiteData.SiteBean listBean) {
        // Reuses the starting intent, so orderId and site_id go back along with "workerData".
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("workerData", listBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
