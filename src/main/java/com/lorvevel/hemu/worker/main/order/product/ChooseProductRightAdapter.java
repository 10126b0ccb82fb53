/*
 * Supplies product rows to the right RecyclerView, using the same row layout as the category
 * column. setData swaps in a list and redraws it. Each bind passes the position and row to
 * ChooseProductRightHolder, which reports taps to the listener.
 */
package com.lorvevel.hemu.worker.main.order.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.main.order.add.CommonData;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductRightAdapter extends BaseRecyclerAdapter<ChooseProductRightHolder> {

    private List<CommonData> beanList = new ArrayList<>();

    public ChooseProductRightAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public ChooseProductRightHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The category column uses this same item_product_left layout, which is why the right
        // holder binds the same view ids.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_left, parent, false);
        return new ChooseProductRightHolder(context, view, viewHolderListener);

    }

    @Override
    public void onBindViewHolder(ChooseProductRightHolder holder, int position) {
        holder.setContent(position, beanList.get(position));
    }

    public void setData(List<CommonData> beanList) {
        // Stored by reference and redrawn in full. Either RightData.list or customer_products is
        // passed in directly.
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount () {
        // A null list shows an empty column.
        return beanList == null ? 0 : beanList.size();
    }


}
