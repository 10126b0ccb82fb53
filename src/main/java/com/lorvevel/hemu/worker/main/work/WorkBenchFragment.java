/*
 * Shows the workbench platform list. A fetch is requested in setListener, on every onResume and on
 * each swipe refresh. The result comes back through finishData, which stops the refresh spinner,
 * updates the badge on a hosting MainActivity from display_num and hands the list to
 * PlatformAdapter. The adapter is created in setListener, and finishData uses it when data
 * arrives.
 */
package com.lorvevel.hemu.worker.main.work;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.activity.MainActivity;
import com.lorvevel.hemu.worker.fragment.BaseMvpFragment;
import com.lorvevel.hemu.worker.main.home.HomeBean;
import com.lorvevel.hemu.worker.main.home.search.WorkBenchSearchActivity;

public class WorkBenchFragment extends BaseMvpFragment<WorkbenchView, WorkbenchPresenter>

        implements WorkbenchView,OrderListHolder.OnOrderItemClickListener,SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.work_bench_recycler)
    RecyclerView workBenchRecycler;
    @BindView(R.id.work_bench_search)
    ImageView searchIcon;

    private PlatformAdapter adapter;

    MainActivity activity;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof  MainActivity){
            // activity stays null when the fragment is hosted by any other activity, and
            // finishData then skips the badge update.
            activity = (MainActivity) context;
        }
    }

    @Override
    public void finishData(PlatformData data) {
        refreshLayout.setRefreshing(false);
        // Null means the request failed, since WorkbenchModel passes null from onFailure. The
        // spinner has already been stopped above, and the list keeps its previous contents.
        if (data != null) {

            if(activity!=null){
                activity.setWorkbenchBadge(data.display_num);
            }
            adapter.setData(data.list);

        }
    }

    @Override
    public WorkbenchPresenter initPresenter() {
        return new WorkbenchPresenter(getActivity(), this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_workbench, container, false);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        // The request is started before the adapter below is created. finishData needs that
        // adapter when the response is delivered.
        presenter.getPlatform();
        workBenchRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PlatformAdapter(context,this);
        workBenchRecycler.setAdapter(adapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the badge and the list each time the user returns to
        // this screen.
        presenter.getPlatform();
    }

    @OnClick(R.id.work_bench_search)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), WorkBenchSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void itemClick(int position, HomeBean.OrdersBean data) {
    }

    @Override
    public void onRefresh() {
        // finishData clears the spinner started by this gesture, on success and on failure alike.
        presenter.getPlatform();
    }

}
