/*
 * Row holder for one ThirdBean: it shows the name and, when the row is tapped, passes that bean to
 * the listener.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class ThirdListHolder extends BaseRecyclerViewHolder<ThirdListData.ThirdBean> {
    @BindView(R.id.third_name)
    TextView itemName;
    private View view;
    public ThirdListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        this.view = itemView;
    }

    /**
     * The listener passed to the constructor must implement this interface, because each click
     * casts it; ThirdListActivity implements it.
     */
    interface OnItemClickListener extends  ViewHolderListener {
        void itemClick(ThirdListData.ThirdBean listBean);
    }
    @Override
    public void setContent(ThirdListData.ThirdBean listBean) {
        itemName.setText(listBean.name);
        // Each bind replaces the row's click listener, so a recycled row reports the bean it
        // currently shows, not an earlier one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ThirdListHolder.OnItemClickListener)viewHolderListener).itemClick(listBean);
            }
        });
    }
}
