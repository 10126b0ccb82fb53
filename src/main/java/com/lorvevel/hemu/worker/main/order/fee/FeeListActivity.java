/*
 * Shows the fee types passed in the "feeData" extra as a list and returns the tapped one to the
 * caller. The list comes only from the intent; the refresh and load-more gestures just reset their
 * indicators and fetch nothing. Tapping an item puts that FeeBean back under the same "feeData"
 * key in the result intent with RESULT_OK, which OtherFeeActivity.onActivityResult reads.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseActivity;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;

/**
 * 额外费用列表
 */
public class FeeListActivity extends BaseActivity implements FeeListHolder.OnItemClickListener {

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

    FeeListAdapter adapter;
    private OtherFeeData feeData;


    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initIntent() {
        // Null when the caller passes no extra, in which case setListener leaves the adapter
        // empty.
        feeData = (OtherFeeData) getIntent().getSerializableExtra("feeData");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_list);
    }

    @Override
    public void setListener() {
        titleBar.setHeaderTitle("选择费用");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(),
                LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new FeeListAdapter(getApplication(), this);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing only re-enables load-more and stops the spinner at once, since the
                // list is fixed by the intent.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops the footer immediately, because there are no further pages to load.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

        if (feeData != null) {
            // feeData.list may itself be null, and the adapter then reports zero items.
            adapter.setData(feeData.list);
        }
    }

    @Override
    public void initLogic() {
    }


    @Override
    public void initRefPush() {
    }


    @Override
    public void itemClick(OtherFeeData.FeeBean listBean) {
        // Reuses the launching intent as the result, so the list it carried under "feeData" is
        // replaced by the single chosen FeeBean under that same key.
        Intent intent = getIntent();
        intent.putExtra("feeData", listBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
