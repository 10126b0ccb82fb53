/*
 * RecyclerView adapter that inflates item_service_item rows into ServiceItemHolder and binds each
 * one to the bean at its position. The listener passed through BaseRecyclerAdapter reaches every
 * holder, so row taps come back to the hosting screen.
 */
package com.lorvevel.hemu.worker.main.order.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemAdapter extends BaseRecyclerAdapter<ServiceItemHolder> {
    /**
     * The list starts empty, so getItemCount is 0 before the first setData call.
     */
    private List<ServiceItemData.ServiceItemBean> beanList = new ArrayList<>();

    public ServiceItemAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public ServiceItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_item, parent, false);
        return new ServiceItemHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(ServiceItemHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }

    public void setData(List<ServiceItemData.ServiceItemBean> data) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as zero rows.
        return beanList == null ? 0 : beanList.size();
    }
}
