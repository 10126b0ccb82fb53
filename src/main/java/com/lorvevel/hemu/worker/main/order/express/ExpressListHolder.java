/*
 * Row holder that shows one courier-company name and reports a tap with that name. The listener
 * given to it must implement OnItemClickListener, or the cast fails when a row is clicked.
 */
package com.lorvevel.hemu.worker.main.order.express;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class ExpressListHolder extends BaseRecyclerViewHolder<String> {

    @BindView(R.id.service_item_name)
    TextView itemName;

    private View view;

    public ExpressListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        this.view = itemView;
    }

    @Override
    public void setContent(String name) {
        itemName.setText(name);
        // The click handler is set again on every bind, so a recycled row reports the name it
        // currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener) viewHolderListener).itemClick(name);
            }
        });
    }

    interface OnItemClickListener  extends ViewHolderListener {
        void itemClick(String name);
    }
}
