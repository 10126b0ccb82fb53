/*
 * Shows one picked third party's name with a delete icon. Tapping the icon reports the bound
 * position to the listener, which must implement OnItemClickListener.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class AllotThirdListHolder extends BaseRecyclerViewHolder<ThirdListData.ThirdBean> {

    @BindView(R.id.third_name)
    TextView itemName;
    @BindView(R.id.third_delete)
    ImageView deleteIcon;
    private View view;

    public AllotThirdListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }


    @Override
    public void setContent(ThirdListData.ThirdBean listBean) {

    }

    /**
     * The position is captured at bind time. The cast fails with ClassCastException on click if
     * the listener does not implement OnItemClickListener.
     */
    public void setContent(final int position, ThirdListData.ThirdBean listBean) {
        itemName.setText(listBean.name);
        deleteIcon.setVisibility(View.VISIBLE);
        deleteIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ((OnItemClickListener)viewHolderListener).deleteItem(position);
            }
        });
    }



    /**
     * Implemented by AllotOrderActivity, which removes the entry from its list and refreshes.
     */
    interface OnItemClickListener extends ViewHolderListener{
        void deleteItem(int position);
    }

}
