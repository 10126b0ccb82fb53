/*
 * Shows a paged, pull-to-refresh list of third-party entries and returns the one the user taps to
 * the screen that opened it. The activity asks its presenter for data, and the presenter reads the
 * current page back through getPage before the model fetches it. The model then calls finishData,
 * which merges the result into dataList and hands that list to the adapter. Tapping a row puts the
 * chosen ThirdBean in the result intent under "thirdBean" and closes the screen.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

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

public class ThirdListActivity extends BaseMvpActivity<ThirdListView, ThirdListPresenter> implements ThirdListView, ThirdListHolder.OnItemClickListener {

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
     * 1-based number of the page being requested. Refresh resets it to 1 and load-more raises it
     * before asking, because the presenter reads it through getPage at request time.
     */
    private int page = 1;
    /**
     * The adapter keeps this same list reference, so appends made in finishData are what the
     * adapter shows after setData.
     */
    private List<ThirdListData.ThirdBean>  dataList = new ArrayList<>();
    private ThirdListAdapter adapter;

    @Override
    public ThirdListPresenter initPresenter() {
        return new ThirdListPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_third_list);
    }

    @Override
    public void setListener() {

        // Requests the first page right away; page already holds 1, so getPage reports "1".
        presenter.getThirdList();
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new ThirdListAdapter(getApplication(), this);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh re-enables load-more, ends the spinner at once and goes back to page 1,
                // so the next finishData replaces the list instead of appending to it.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                page = 1;
                presenter.getThirdList();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With page 1 loaded, scrolling sets page to 2 before the request, so the
                // presenter sends "2" and finishData appends the new rows.
                page++;
                presenter.getThirdList();
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }
    @Override
    public void finishData(ThirdListData data) {
        // Page 1 replaces the list reference with the response's own list, or an empty one when it
        // has none. Later pages append to that same list, which the adapter also holds.
        if (page == 1) {
            dataList = data.list != null ? data.list : new ArrayList<>();
        } else if (data.list != null) {
            dataList.addAll(data.list);
        }
        adapter.setData(dataList);
    }

    @Override
    public String getPage() {
        // Decimal string of page, e.g. 3 becomes "3".
        return page+"";
    }

    @Override
    public void itemClick(ThirdListData.ThirdBean listBean) {
        // Reuses the intent this activity was started with, so its original extras go back
        // together with "thirdBean".
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("thirdBean", listBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
