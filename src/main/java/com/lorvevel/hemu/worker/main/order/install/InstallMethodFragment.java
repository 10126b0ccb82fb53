/*
 * Shows method entries of one type for one product in a pull-to-refresh, load-more list, and opens
 * InstallDetailActivity for a tapped entry. The fragment is its own InstallView: InstallPresenter
 * reads page, product id and type through the getters, InstallModel fetches, and finishData merges
 * the reply into dataList and hands it to InstallAdapter. page is the only paging state; it is
 * reset to 1 on refresh and incremented on load-more, each time before the request goes out.
 */
package com.lorvevel.hemu.worker.main.order.install;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.fragment.BaseMvpFragment;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of one method type for one product. setType and setProductId must be called before
 * the view is set up, because the first request is sent from setListener; both are kept in the
 * saved state, so a fragment the pager gets back after recreation still has them.
 */
public class InstallMethodFragment extends BaseMvpFragment<InstallView, InstallPresenter> implements InstallView, InstallHolder.OnItemClickListener {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private InstallAdapter adapter;

    private String type;
    private String productId;
    /**
     * Pages count from 1, and getPage sends the value as a decimal string, e.g. 3 as "3".
     */
    private int page = 1;
    /**
     * After setData the adapter holds this same list, so appends in finishData change its rows
     * too.
     */
    private List<InstallMethodData.InstallBean> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restored fragment reads these here; on first creation the setters have already
        // set them.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            productId = savedInstanceState.getString("productId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("productId", productId);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.aty_order_list, container, false);
    }

    @Override
    protected void setListener() {
        // The inflated layout has its own title bar, which is hidden so only the hosting screen's
        // title bar shows.
        titleBar.setVisibility(View.GONE);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);

        adapter = new InstallAdapter(context, this);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched back on and the spinner is stopped at once, before any
                // reply arrives.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                // Reset before the request, because the presenter reads page through getPage while
                // building it.
                page = 1;
                presenter.getInstallMethod();

            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Bumped before the request, e.g. from 1 to 2, so finishData sees page > 1 and
                // appends rather than replaces.
                page++;
                presenter.getInstallMethod();
                // The footer is dismissed right after sending, not when the data arrives.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

        // First load, with page still at 1.
        presenter.getInstallMethod();
    }

    @Override
    protected void initData() {

    }

    @Override
    public InstallPresenter initPresenter() {
        // Built with the hosting activity, which InstallModel also uses as the observer's context.
        return new InstallPresenter(getActivity(), this);
    }

    public void setType(String type) {
        this.type = type;

    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public void finishData(InstallMethodData methodData) {
        if (methodData != null) {
            // Page 1 replaces the list and later pages append to it; a reply without a list adds
            // nothing. A null response keeps the current list but still redraws.
            if (page == 1) {
                dataList = methodData.list != null ? methodData.list : new ArrayList<>();
            } else if (page > 1 && methodData.list != null) {
                dataList.addAll(methodData.list);
            }
        }

        adapter.setData(dataList);
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getPage() {
        return page + "";
    }

    /**
     * Reached through InstallHolder.OnItemClickListener, since the adapter was given this fragment
     * as its listener; the bean travels as a Serializable extra.
     */
    @Override
    public void itemClick(InstallMethodData.InstallBean listBean) {
        Intent intent = new Intent(context, InstallDetailActivity.class);
        intent.putExtra("install",listBean);
        startActivity(intent);
    }
}
