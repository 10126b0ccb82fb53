/*
 * Order-row adapter with a single view type. Every row inflates item_home_order_list and binds the
 * order at its position through OrderListHolder, and each holder receives the listener passed to
 * the constructor.
 */
package com.lorvevel.hemu.worker.main.work;

import android.content.Context;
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
 * Describe : 工作台模块->近期订单界面
 */

public class OrderListAdapterNoHead extends BaseRecyclerAdapter<OrderListHolder> {
    private List<HomeBean.OrdersBean> beanList;

    public OrderListAdapterNoHead(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
        beanList = new ArrayList<>();
    }


    @Override
    public OrderListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_order_list, parent, false);
        return new OrderListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(OrderListHolder holder, int position) {
        holder.setContent(position,beanList.get(position));
    }


    public void setData(List<HomeBean.OrdersBean> data) {
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as zero rows, so passing null empties the view rather
        // than throwing.
        return beanList == null ? 0 : beanList.size();
    }
}
