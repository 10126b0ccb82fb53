/*
 * RecyclerView adapter that shows support people using the item_product_left row layout. It passes
 * each row's position and item to SupportHolder, which reports taps to the listener given to this
 * constructor.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class SupportAdapter extends BaseRecyclerAdapter<SupportHolder> {
    private List<SupportData.ListBean> beanList = new ArrayList<>();

    public SupportAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public SupportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_left, parent ,false);
        return new SupportHolder(context , view , viewHolderListener);
    }

    @Override
    public void onBindViewHolder(SupportHolder holder, int position) {
        holder.setContent(position , beanList.get(position));
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws every row. A null list shows zero
     * rows because getItemCount checks for null.
     */
    public void setData(List<SupportData.ListBean> data){
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }
}
