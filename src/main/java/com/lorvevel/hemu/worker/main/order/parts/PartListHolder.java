/*
 * Displays one part row with its brand text, name and price, plus plus and minus buttons that
 * change the part's count. The count is stored on the PartBean rather than in the holder, so it
 * survives when the row is recycled and is bound again. Row taps go to the listener given at
 * creation.
 */
package com.lorvevel.hemu.worker.main.order.parts;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class PartListHolder extends BaseRecyclerViewHolder<PartListData.PartBean> {
    @BindView(R.id.part_brand)
    TextView partBrand;
    @BindView(R.id.part_name)
    TextView partName;
    @BindView(R.id.part_price)
    TextView partPrice;
    @BindView(R.id.part_count)
    TextView partCount;
    @BindView(R.id.part_num_add)
    ImageView partCountAdd;
    @BindView(R.id.part_num_sub)
    ImageView partCountSub;

    private View view;

    public PartListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);

        view = itemView;
    }

    @Override
    public void setContent(PartListData.PartBean listBean) {

    }

    public void setContent(final int position, final PartListData.PartBean listBean) {
        partBrand.setText(listBean.content);
        partName.setText(listBean.name);
        partPrice.setText(listBean.fee + "元");

        // Listeners are set again on every bind, so a recycled holder acts on the bean it
        // currently shows and not on an earlier one.
        partCountAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listBean.count++;//listBean中数据保留

                partCountSub.setVisibility(View.VISIBLE);
                partCount.setVisibility(View.VISIBLE);
                partCount.setText(listBean.count + "");
            }
        });

        partCountSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listBean.count--;

                // The count only drops from 1 to 0 here; at 0 the minus button is hidden, so it
                // cannot be tapped again until plus is pressed.
                if (listBean.count == 0) {
                    partCountSub.setVisibility(View.GONE);
                    partCount.setVisibility(View.GONE);
                }
                partCount.setText(listBean.count + "");
            }
        });

        // Visibility is reset from the bean on each bind; without this, a recycled row could show
        // the count of its previous part.
        if (listBean.count == 0) {
            partCountSub.setVisibility(View.GONE);
            partCount.setVisibility(View.GONE);
        } else {
            partCountSub.setVisibility(View.VISIBLE);
            partCount.setVisibility(View.VISIBLE);
        }

        partCount.setText(listBean.count + "");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PartListHolder.OnItemClickListener) viewHolderListener).itemClick(position, listBean);
            }
        });
    }


    /**
     * Extends ViewHolderListener so that the same object can be passed through the adapter and
     * base holder constructors.
     */
    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(int position, PartListData.PartBean listBean);
    }
}
