/*
 * Draws one category row and forwards taps on it. A selected row gets a white background and a
 * visible marker. Any other row gets a grey background with the marker hidden. A click calls
 * itemClick on the listener, cast to OnItemClickListener.
 */
package com.lorvevel.hemu.worker.main.order.product;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class ChooseProductLeftHolder extends BaseRecyclerViewHolder<LeftData> {
    @BindView(R.id.item_product_cats_name)
    TextView itemProductName;
    @BindView(R.id.item_product_select)
    View itemSelectView;

    private View view;

    public ChooseProductLeftHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    /**
     * The adapter never calls this single-argument variant. It uses the two-argument one so the
     * position can be reported.
     */
    @Override
    public void setContent(LeftData listBean) {

    }

    public void setContent(final int position, final LeftData listBean) {
        itemProductName.setText(listBean.name);
        // Both branches set the background and the marker visibility, because a recycled view
        // keeps the look of the row it showed before.
        if (listBean.isSelect) {
            view.setBackgroundResource(R.color.white);
            itemSelectView.setVisibility(View.VISIBLE);
        } else {
            view.setBackgroundResource(R.color.color_F4F4F4);
            itemSelectView.setVisibility(View.GONE);
        }

        // position and listBean are captured at bind time. The listener must implement
        // OnItemClickListener, or the click throws ClassCastException.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChooseProductLeftHolder.OnItemClickListener) viewHolderListener).itemClick(position, listBean);
            }
        });
    }

    /**
     * Implemented by the left column's host to learn which category was tapped.
     */
    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(int position, LeftData listBean);
    }
}
