/*
 * Supplies category rows to the left RecyclerView. The activity passes in a list with setData,
 * which redraws every row. Each bind hands the row's position and data to ChooseProductLeftHolder,
 * which draws the selection and reports taps to the listener given here.
 */
package com.lorvevel.hemu.worker.main.order.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductLeftAdapter extends BaseRecyclerAdapter<ChooseProductLeftHolder> {

    private List<LeftData> beanList = new ArrayList<>();

    public ChooseProductLeftAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public ChooseProductLeftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_left, parent, false);
        return new ChooseProductLeftHolder(context, view, viewHolderListener);

    }

    @Override
    public void onBindViewHolder(ChooseProductLeftHolder holder, int position) {
        holder.setContent(position, beanList.get(position));
    }

    public void setData(List<LeftData> beanList) {
        // Keeps the caller's list by reference, so the caller's later edits show after the next
        // notify.
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount () {
        // A null list counts as zero rows, so setData(null) empties the column instead of failing
        // on size.
        return beanList == null ? 0 : beanList.size();
    }


}
