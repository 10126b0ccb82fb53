/*
 * Screen that lets the user pick a courier company from a list. It asks the presenter for the
 * company names, shows them in a divided RecyclerView, and on a tap returns the chosen name as the
 * "expressName" extra with RESULT_OK before closing.
 */
package com.lorvevel.hemu.worker.main.order.express;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.BaseMvpActivity;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.RecyclerViewDivider;

import java.util.List;

public class ExpressListActivity extends BaseMvpActivity<ExpressListView, ExpressListPresenter>
        implements ExpressListView, ExpressListHolder.OnItemClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private ExpressListAdapter adapter;

    @Override
    public ExpressListPresenter initPresenter() {
        return new ExpressListPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_recycler);
    }

    @Override
    public void setListener() {
        // 获取物流公司
        presenter.getCompanyExpress();

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        adapter = new ExpressListAdapter(this, this);
        recycler.setLayoutManager(new LinearLayoutManager(getApplication()));
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new RecyclerViewDivider(getApplication(),
                LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void finishData(List<String> dataList) {
        // A null result is ignored and the rows already shown stay in place.
        if (dataList != null) {
            adapter.setData(dataList);
        }
    }

    @Override
    public void itemClick(String item) {
        // The launching intent is reused as the result, so its original extras go back to the
        // caller along with "expressName".
        Intent intent = getIntent();
        intent.putExtra("expressName", item);
        setResult(RESULT_OK, intent);
        finish();
    }
}
