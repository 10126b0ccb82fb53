/*
 * Paged list of service projects for one order, where tapping a row applies that project to the
 * order. initLogic requests the first page, then wires the RecyclerView, adapter and the
 * SwipeToLoadLayout refresh and load-more listeners. Each of those listeners changes page before
 * the presenter reads it back through getPage. List replies arrive in finishData(ServiceItemData),
 * which replaces or extends itemBeanList and hands it to the adapter. A row tap goes from the
 * holder to itemClick and then to presenter.applyProject, whose success arrives in
 * finishData(IsOk), posts RefreshDetailEvent and closes the screen.
 */
package com.lorvevel.hemu.worker.main.order.item;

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
import com.lorvevel.hemu.worker.entity.RefreshDetailEvent;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceItemActivity extends BaseMvpActivity<ServiceItemView, ServiceItemPresenter> implements ServiceItemView
        , ServiceItemHolder.OnItemClickListener {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    /**
     * Order id from the "orderId" intent extra; the presenter reads it through getOrderId for both
     * the list and apply requests.
     */
    String orderId;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    ServiceItemAdapter adapter;
    /**
     * Page number starting at 1; refresh resets it to 1 and load-more increments it.
     */
    private int page = 1;
    /**
     * After setData the adapter holds this same list reference, so appended rows appear once
     * setData is called again.
     */
    private List<ServiceItemData.ServiceItemBean> itemBeanList = new ArrayList<>();
    /**
     * Last tapped row; getProjectId returns its id, or null before any tap.
     */
    private ServiceItemData.ServiceItemBean itemBean;

    @Override
    public ServiceItemPresenter initPresenter() {
        return new ServiceItemPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_list);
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
        titleBar.setHeaderTitle("选择项目");
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void initLogic() {
        // Loads the first page using the initial page value of 1.
        presenter.getServiceProject();

        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(),
                LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new ServiceItemAdapter(getApplication(), this);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh re-enables load-more, hides the spinner at once and restarts from page
                // 1, so the reply replaces the list.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                page = 1;
                presenter.getServiceProject();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request so that getPage sends the next page, for
                // example 1 becomes "2"; the footer is hidden right away rather than after the
                // reply.
                page++;
                presenter.getServiceProject();
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void finishData(ServiceItemData data) {
        // A null reply leaves the current list and adapter untouched.
        if (data != null) {
            // Page 1 replaces the list (empty when the reply has none); later pages append to it.
            if (page == 1) {
                itemBeanList = data.list != null ? data.list : new ArrayList<>();
            } else if (data.list != null) {
                itemBeanList.addAll(data.list);
            }
            adapter.setData(itemBeanList);
        }
    }

    @Override
    public void finishData(IsOk data) {
        showToast("申请成功");
        EventBus.getDefault().post(new RefreshDetailEvent());
        finish();
    }

    @Override
    public String getPage() {
        // The page is sent as text, for example page 3 becomes "3".
        return page + "";
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getProjectId() {
        return itemBean != null ? itemBean.id : null;
    }

    @Override
    public void itemClick(ServiceItemData.ServiceItemBean listBean) {
        // The row is stored before applyProject so that the presenter's getProjectId call sees it.
        itemBean = listBean;
        presenter.applyProject();
    }
}
