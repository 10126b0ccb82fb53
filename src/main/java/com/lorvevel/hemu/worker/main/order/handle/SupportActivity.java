/*
 * Paged picker of technical-support people. The presenter fetches a page using getPage and calls
 * finishData, which fills the list shown by SupportAdapter. Tapping a row returns that item to the
 * caller and closes the screen. Pull-to-refresh resets page to 1 and load-more increases it before
 * each fetch, so the shared page field decides whether finishData replaces or appends.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

public class SupportActivity extends BaseMvpActivity<SupportView, SupportPresenter> implements SupportView,SupportHolder.OnItemClickListener{
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * One-based page counter that getPage reports as a string. It must be set before
     * presenter.getSupport reads it.
     */
    private int page = 1;
    private SupportAdapter adapter;
    /**
     * The adapter gets this list by reference, so rows appended here show up once setData is
     * called again.
     */
    private List<SupportData.ListBean> dataList = new ArrayList<>();

    @Override
    public void finishData(SupportData data) {
        if (data != null){
            // Page 1 replaces the list with the response's list (empty when it has none), and later
            // pages append to it. A null response leaves the list unchanged.
            if (page == 1){
                dataList = data.list != null ? data.list : new ArrayList<>();
            }else if (data.list != null) {
                dataList.addAll(data.list);
            }
            adapter.setData(dataList);
        }
    }

    @Override
    public String getPage() {
        // Concatenating with the empty string gives the decimal text of the counter, so 3 becomes
        // "3".
        return ""+page;
    }

    @Override
    public SupportPresenter initPresenter() {
        return new SupportPresenter(this , this);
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
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setHeaderTitle("技术支持");
        presenter.getSupport();
    }

    @Override
    public void initLogic() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL,2,getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);

        adapter = new SupportAdapter(getApplication() ,this);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing turns load-more back on and hides the refresh spinner at once instead
                // of waiting for the response.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                page = 1;
                presenter.getSupport();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is increased before the request so that getPage reports the next page. For
                // example, after page 1 a load-more asks for "2", and finishData appends the
                // result.
                page ++;
                presenter.getSupport();
                // The footer's loading state is cleared right away, not when the data arrives.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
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
    public void itemClick(int position, SupportData.ListBean listBean) {
        // The tapped item is put under "support" in a bundle on the launching intent, and
        // HandleOrderActivity reads it back in onActivityResult.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("support" , listBean);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
