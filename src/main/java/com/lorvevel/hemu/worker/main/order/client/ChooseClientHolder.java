/*
 * Puts one client bean's name, mobile and address into a row's texts. It also sets a row click
 * that passes the row's position and bean to the listener, cast to OnItemClickListener.
 */
package com.lorvevel.hemu.worker.main.order.client;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class ChooseClientHolder extends BaseRecyclerViewHolder<ChooseClientData.ListBean> {
    @BindView(R.id.item_client_name)
    TextView itemClientName;
    @BindView(R.id.item_client_mobile)
    TextView itemClientMobile;
    @BindView(R.id.item_client_address)
    TextView itemClientAddress;
    /**
     * The row's root view, which receives the click listener.
     */
    private View view;


    public ChooseClientHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        this.view = itemView;
    }

    /**
     * Left empty; the adapter calls the two-argument form instead.
     */
    @Override
    public void setContent(ChooseClientData.ListBean listBean) {

    }

    public void setContent(final int position, final ChooseClientData.ListBean listBean) {
        itemClientAddress.setText(listBean.full_address);
        itemClientMobile.setText(listBean.mobile);
        itemClientName.setText(listBean.name);
        // Replaced on each bind so a recycled row reports its current bean. The listener must
        // implement OnItemClickListener, or the cast fails on tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener) viewHolderListener).itemClick(position, listBean);
            }
        });
    }

    /**
     * Implemented by ChooseClientActivity, whose itemClick returns the bean to its caller.
     */
    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(int position, ChooseClientData.ListBean listBean);
    }
}
