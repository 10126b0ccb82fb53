/*
 * Shows paged client search results and returns the tapped client to the caller as a result.
 * Search, pull-to-refresh and pull-up each reset or advance the page counter and then ask the
 * presenter for that page. finishData replaces the list on page 1 or appends to it on later pages,
 * then hands it to the adapter. Touching outside the focused text box clears its focus and hides
 * the keyboard.
 */
package com.lorvevel.hemu.worker.main.order.client;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;
import com.lorvevel.hemu.worker.widget.SearchEditText;

import java.util.ArrayList;
import java.util.List;

public class ChooseClientActivity extends BaseMvpActivity<ChooseClientView, ChooseClientPresenter>
        implements ChooseClientView, ChooseClientHolder.OnItemClickListener {
    @BindView(R.id.choose_client_search)
    SearchEditText chooseClientSearch;
    @BindView(R.id.swipe_target)
    RecyclerView chooseClientRecycler;
    @BindView(R.id.view_empty)
    View emptyView;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    ChooseClientAdapter adapter;
    /**
     * Page of the latest request; 1 means the reply replaces the list rather than extending it.
     */
    private int page = 1;
    /**
     * Once a first page arrives, this is the very list the adapter holds, so adapter.clearData
     * empties it too.
     */
    private List<ChooseClientData.ListBean> dataList = new ArrayList<>();

    @Override
    public ChooseClientPresenter initPresenter() {
        return new ChooseClientPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_choose_client);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened without asking for a result, so a client added there shows up here only
                // after another search or refresh.
                startActivity(new Intent(getApplicationContext(), AddClientActivity.class));
            }
        });
        chooseClientSearch.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View view) {
                String content = chooseClientSearch.getText().toString().trim();
                // Empty or space-only text clears the shown rows and shows the empty view instead
                // of sending a request.
                if (!TextUtils.isEmpty(content)) {
                    page = 1;
                    presenter.searchClient(page);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    adapter.clearData();
                    showToast("请输入搜索内容");
                }
            }
        });
    }

    @Override
    public void initLogic() {
        chooseClientRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseClientAdapter(getApplication(), this);
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        chooseClientRecycler.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.searchClient(page);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request so that finishData sees a page above 1 and appends.
                // Example: after pages 1 and 2, a pull-up asks for page 3.
                page++;
                presenter.searchClient(page);

            }
        });
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN and before any view gets the event, so a tap anywhere
        // outside the box dismisses the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideSoftKeyboard(chooseClientSearch);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch lands outside its
     * bounds; it clears that focus as a side effect.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Example: a box at left 20, top 100, 300 wide and 50 high gives right 320 and bottom
            // 150. A touch at (50, 120) is inside, while one at (50, 200) is not. The strict
            // comparisons count the edges as outside.
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if ((event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }


    @Override
    public String getSearchContent() {
        return chooseClientSearch.getText().toString().trim();
    }

    @Override
    public void finishData(ChooseClientData data) {
        // Both indicators stop first, whichever of refresh or load-more started the request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if (data != null) {
            // Fewer than ten is the last page: load-more is off until a full page comes again.
            swipeToLoadLayout.setLoadMoreEnabled(data.list.size() >= 10);
            if (page == 1) {
                // Page 1 adopts the reply's list object itself rather than copying it.
                dataList = data.list;
            } else {
                dataList.addAll(data.list);
            }
            // A later page that brings nothing still keeps the earlier rows; the empty view shows
            // only when the combined list is empty.
            if (dataList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setData(dataList);
        }
    }

    @Override
    public void itemClick(int position, ChooseClientData.ListBean listBean) {
        // The launching intent is reused as the result, so any extras it carried go back along
        // with the client under "customer".
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer", listBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
