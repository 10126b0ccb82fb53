/*
 * Feeds client rows to a RecyclerView. Each row holder is inflated from the item layout and filled
 * with the bean at its position, and taps go to the listener passed in.
 */
package com.lorvevel.hemu.worker.main.order.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseClientAdapter extends BaseRecyclerAdapter<ChooseClientHolder> {
    /**
     * setData replaces this by reference, so afterwards it is the caller's list and clearData
     * empties the caller's list as well.
     */
    private List<ChooseClientData.ListBean> beanList = new ArrayList<>();

    public ChooseClientAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public ChooseClientHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_client, parent, false);
        return new ChooseClientHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(ChooseClientHolder holder, int position) {
        // Uses the holder's two-argument setContent so that the position goes along with the tap.
        holder.setContent(position, beanList.get(position));
    }

    public void setData(List<ChooseClientData.ListBean> data) {
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Logs on every call; the count is the current list size and starts at 0.
        LogUtil.e("asker", "getItemCount" + beanList.size());
        return beanList.size();
    }

    public void clearData() {
        beanList.clear();
        notifyDataSetChanged();
    }
}
