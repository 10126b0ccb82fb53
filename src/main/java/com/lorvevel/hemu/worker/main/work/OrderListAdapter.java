/*
 * RecyclerView adapter that shows a list of orders, creating a header holder or an order-row
 * holder depending on the view type. setData replaces the list and redraws every row.
 * onBindViewHolder reads the order at the same position and passes it, with that position, to
 * OrderListHolder. Only row holders receive the listener given to the constructor, and a row click
 * casts it to OrderListHolder.OnOrderItemClickListener, so the caller must pass that type.
 */
package com.lorvevel.hemu.worker.main.work;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.main.home.HomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 工作台模块订单列表
 */

public class OrderListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private List<HomeBean.OrdersBean> beanList;

    /**
     * TYPE_HEAD is 200 and TYPE_LIST is 201; getItemViewType below returns TYPE_LIST for every
     * position.
     */
    private static final int TYPE_HEAD = 200;
    private static final int TYPE_LIST = TYPE_HEAD + 1;

    public OrderListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
        beanList = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View view;
        if (TYPE_HEAD == viewType) {
            view = LayoutInflater.from(context).inflate(R.layout.home_list_head, parent, false);
            // The header holder gets a null listener because its own clicks start activities
            // directly.
            viewHolder = new OrderListHeadHolder(context, view, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_order_list, parent, false);
            viewHolder = new OrderListHolder(context, view, viewHolderListener);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_LIST;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEAD) {
            ((OrderListHeadHolder) holder).setContent(null);
        } else {
            ((OrderListHolder) holder).setContent(position, beanList.get(position));
        }
    }


    public void setData(List<HomeBean.OrdersBean> data) {
        // Keeps the caller's list object itself, so later edits to that list show up the next time
        // rows are bound.
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }
}
