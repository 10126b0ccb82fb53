package com.lorvevel.hemu.worker.main.order.fee;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

/**
 * Fills one fee row with the fee's name and price and forwards taps on the whole row to the screen
 * through OnItemClickListener.
 */
public class FeeListHolder extends BaseRecyclerViewHolder<OtherFeeData.FeeBean> {

    @BindView(R.id.service_item_name)
    TextView name;
    @BindView(R.id.service_item_price)
    TextView price;

    private View view;
    /**
     * The listener given to the constructor must implement this interface, because setContent
     * casts to it when a row is tapped. Any other listener fails with a ClassCastException on the
     * first click.
     */
    interface OnItemClickListener extends ViewHolderListener{
        void itemClick(OtherFeeData.FeeBean listBean);
    }

    public FeeListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    @Override
    public void setContent(final OtherFeeData.FeeBean listBean) {

        name.setText(listBean.name);
        // Example: a price of "30" shows as 30 with the yuan suffix. A null or empty price clears
        // the text, so a recycled row keeps no earlier value.
        if (!TextUtils.isEmpty(listBean.price)) {
            price.setText(listBean.price + "元");
        } else {
            price.setText("");
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener) viewHolderListener).itemClick(listBean);
            }
        });

    }


}
