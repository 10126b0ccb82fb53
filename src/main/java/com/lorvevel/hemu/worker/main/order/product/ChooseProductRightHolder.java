/*
 * Shows one product's name and reports taps to the host, cast to OnRightItemClickListener. Unlike
 * the category row, it never touches the background or the marker, so those keep the layout's
 * defaults.
 */
package com.lorvevel.hemu.worker.main.order.product;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.main.order.add.CommonData;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class ChooseProductRightHolder extends BaseRecyclerViewHolder<CommonData> {
    @BindView(R.id.item_product_cats_name)
    TextView itemProductName;
    @BindView(R.id.item_product_select)
    View itemSelectView;

    private View view;

    public ChooseProductRightHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    /**
     * The adapter never calls this variant; it calls the two-argument version.
     */
    @Override
    public void setContent(CommonData listBean) {

    }

    public void setContent(final int position, final CommonData listBean) {
        itemProductName.setText(listBean.name);

        // position and listBean are fixed when the row is bound. A listener that does not
        // implement OnRightItemClickListener fails the cast on click.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChooseProductRightHolder.OnRightItemClickListener) viewHolderListener).itemClick(position, listBean);
            }
        });
    }

    /**
     * Implemented by the host so that it can either return a product or fetch its details.
     */
    interface OnRightItemClickListener extends ViewHolderListener {
        void itemClick(int position, CommonData listBean);
    }
}
