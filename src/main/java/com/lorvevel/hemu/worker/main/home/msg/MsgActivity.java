/*
 * Lists system messages with pull-to-refresh and load-more paging. initLogic sets up the list, the
 * divider and an adapter over msgList, then fetches page 1. Refresh resets page to 1 and load-more
 * raises it, and both then call getMsg. On success getMsg stops both spinners, merges the page
 * into msgList and toggles the empty view. On failure it stops the spinners and passes on to
 * BaseObserver's own onFailure.
 */
package com.lorvevel.hemu.worker.main.home.msg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息: pages of system messages. The optional String extra "flag" (e.g. "notice" from the home
 * notice bar) is sent as the message type; without it every type is listed.
 */
public class MsgActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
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

    private String flag;
    /**
     * Pages start at 1; onSuccess reads page as it is when the answer arrives, to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Shared with the adapter, which is handed the same list again through setNewData after each
     * load.
     */
    private List<SystemMsgData.MsgBean> msgList = new ArrayList<>();
    private MsgAdapter adapter;

    @Override
    public void initIntent() {
        flag = getIntent().getStringExtra("flag");
    }

    @Override
    protected void loadViewLayout() {
        // Reuses the order list layout, which holds the title bar, empty view and swipe views
        // bound above.
        setContentView(R.layout.aty_order_list);
    }

    @Override
    public void setListener() {
        titleBar.setHeaderTitle("系统消息");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initLogic() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.color_F4F4F4)));
        // The custom header and footer must be given to SwipeToLoadLayout before its refresh and
        // load-more listeners can show progress.
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new MsgAdapter(msgList);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getMsg();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after page 1 loads, the first load-more asks for page 2, and its rows
                // are appended below page 1.
                page++;
                getMsg();
            }
        });
        getMsg();
    }

    private void getMsg() {
        // The page number is sent as a string, and flag may be null when the extra was absent.
        HttpData.getInstance().getMsg("" + page, flag, new BaseObserver<SystemMsgData>(this) {
            @Override
            public void onSuccess(SystemMsgData data) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // Page 1 replaces the list, later pages append to it.
                if (page == 1) {
                    msgList.clear();
                }
                msgList.addAll(data.list);
                // The empty view shows only when no rows remain after merging, for example a
                // refresh whose first page is empty.
                emptyView.setVisibility(msgList.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.setNewData(msgList);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Both spinners are reset because the same request serves refresh and load-more,
                // and it is not tracked which one started it.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                super.onFailure(code, msg);
            }
        });
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    /**
     * One row per message: title, content and time.
     */
    static class MsgAdapter extends BaseQuickAdapter<SystemMsgData.MsgBean, BaseViewHolder> {

        MsgAdapter(List<SystemMsgData.MsgBean> data) {
            // Each row is inflated from item_msg; the adapter keeps a reference to the given list.
            super(R.layout.item_msg, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SystemMsgData.MsgBean item) {
            helper.setText(R.id.item_msg_title, item.title)
                    .setText(R.id.item_msg_content, item.content)
                    .setText(R.id.item_msg_time, item.created_at);
        }
    }
}
