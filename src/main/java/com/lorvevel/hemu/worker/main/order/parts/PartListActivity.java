/*
 * Lists parts that can be added to an order, with pull-to-refresh and load-more paging, and
 * submits the chosen parts when the title bar's right button is tapped. The presenter reads the
 * order id, product id, page and list through the getters. Row buttons change each part's count
 * inside the same list objects the adapter shows, so getList hands the chosen counts back to the
 * presenter. A successful submission posts RefreshDetailEvent and closes the screen.
 */
package com.lorvevel.hemu.worker.main.order.parts;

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
import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.entity.RefreshDetailEvent;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PartListActivity extends BaseMvpActivity<PartListView, PartListPresenter> implements PartListView, PartListHolder.OnItemClickListener {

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

    /**
     * One-based page number sent with each request; finishData reads it to decide whether a reply
     * replaces the list or adds to it.
     */
    private int page = 1;//请求页数
    String orderId;//订单id
    private List<PartListData.PartBean> partBeanList = new ArrayList<>();//配件列表数据

    PartListAdapter adapter;
    String productId;

    @Override
    public PartListPresenter initPresenter() {
        return new PartListPresenter(this, this);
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
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // Both ids come from the launching intent and are null when the extra is absent.
        productId = intent.getStringExtra("productId");

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setHeaderTitle("选择配件");
        titleBar.setRightText("完成");
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.applyParts();
            }
        });

    }

    @Override
    public void initLogic() {
        // The first request starts before the adapter exists; the reply is only shown through
        // finishData.
        presenter.getPartList();

        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));

        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);

        adapter = new PartListAdapter(getApplication(), this);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                // Resetting to 1 before the request makes the reply replace the list, which throws
                // away every count set on the earlier rows.
                page = 1;

                presenter.getPartList();   //获取配件数据
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page moves forward before the request, so the presenter reads the new value;
                // for example, after two load-mores page is 3 and that reply is appended.
                page++;

                presenter.getPartList();   //获取配件数据

                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void finishData(PartListData data) {
        if (data != null) {
            // Page 1 replaces the list (empty when the reply has none); later pages append, keeping
            // the counts set on earlier rows.
            if (page == 1) {
                // The adapter is then handed this same list object, so its rows and getList share
                // the same beans.
                partBeanList = data.list != null ? data.list : new ArrayList<>();
            } else if (data.list != null) {
                partBeanList.addAll(data.list);
            }

            // Called even when nothing was appended, so the rows are redrawn on every non-null
            // reply.
            adapter.setData(partBeanList);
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
        // Sent as text; page 2 becomes "2".
        return page + "";
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public List<PartListData.PartBean> getList() {
        // Returns the live list rather than a copy, so counts changed in the holders are included.
        return partBeanList;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    /**
     * Row taps reach here through PartListHolder but have no effect.
     */
    @Override
    public void itemClick(int position, PartListData.PartBean listBean) {

    }

}
