/*
 * Shows an order's evaluations in a two-column grid through EvaluateAdapter. The fragment keeps a
 * reference to its host only when that host is an OrderDetailActivity. Order detail arrives later
 * through finishData.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.fragment.BaseFragment;

public class DetailEvaluateFragment extends BaseFragment {
    @BindView(R.id.detail_evaluate_content)
    RecyclerView detailEvaluateContent;
    /**
     * Stays null when the fragment is hosted by any other activity, so any use of it must check
     * for null first.
     */
    private OrderDetailActivity activity;

    private EvaluateAdapter adapter;

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        Activity hostActivity = getActivity();
        if (hostActivity instanceof OrderDetailActivity) {
            activity = (OrderDetailActivity) hostActivity;
        }
        return inflater.inflate(R.layout.frag_detail_evaluate, container, false);
    }

    @Override
    protected void setListener() {
        // A span count of 2 places two evaluation items in each row.
        detailEvaluateContent.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new EvaluateAdapter(context);
        detailEvaluateContent.setAdapter(adapter);
    }

    public void finishData(OrderDetailData data) {
        if (data.comments != null) {
        }
    }
}
