/*
 * Binds a list of FeeBean entries to FeeListHolder rows inflated from item_service_item. Each
 * holder gets the screen's listener so that row taps reach it.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class FeeListAdapter extends BaseRecyclerAdapter<FeeListHolder> {
    private List<OtherFeeData.FeeBean> beanList = new ArrayList<>();

    public FeeListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public FeeListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_item, parent, false);
        return new FeeListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(FeeListHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }

    public void setData(List<OtherFeeData.FeeBean> data) {
        // Keeps the caller's list object itself, not a copy, so later changes to that list appear
        // on the next bind. A null list is allowed and counts as empty.
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }
}
