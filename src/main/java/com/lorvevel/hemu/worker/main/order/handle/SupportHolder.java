/*
 * Row holder for one support person. It shows the person's name and, when the row is tapped,
 * passes the row's position and item to the listener.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class SupportHolder extends BaseRecyclerViewHolder<SupportData.ListBean>{
    @BindView(R.id.item_product_cats_name)
    TextView itemProductName;
    @BindView(R.id.item_product_select)
    View itemSelectView;
    private View view;
    public SupportHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view = itemView;
    }

    @Override
    public void setContent(SupportData.ListBean listBean) {
    }

    /**
     * Each bind replaces the row's click listener, so a recycled row reports its current item. The
     * listener given to the constructor must implement OnItemClickListener, or the cast throws
     * ClassCastException on tap. SupportActivity passes itself through the adapter.
     */
    public void setContent(int position , SupportData.ListBean listBean){
        itemProductName.setText(listBean.name);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener)viewHolderListener).itemClick(position , listBean);
            }
        });
    }

    interface OnItemClickListener extends ViewHolderListener{
        void itemClick(int position ,SupportData.ListBean listBean);
    }

}
