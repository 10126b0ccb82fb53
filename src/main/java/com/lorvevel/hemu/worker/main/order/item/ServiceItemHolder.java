/*
 * Row holder that shows a project's name and price and forwards taps on the whole row. The
 * listener given to the constructor is cast to OnItemClickListener on each click, so the host must
 * implement that interface, as ServiceItemActivity does.
 */
package com.lorvevel.hemu.worker.main.order.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class ServiceItemHolder extends BaseRecyclerViewHolder<ServiceItemData.ServiceItemBean> {
    private View view;
    @BindView(R.id.service_item_name)
    TextView name;
    @BindView(R.id.service_item_price)
    TextView price;

    public ServiceItemHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        // itemView is kept so that setContent can attach the row click listener.
        view = itemView;
    }

    @Override
    public void setContent(final ServiceItemData.ServiceItemBean listBean) {
        name.setText(listBean.name);
        price.setText(listBean.price + "元");

        // The listener is replaced on every bind, so a recycled row reports the bean it currently
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener) viewHolderListener).itemClick(listBean);
            }
        });
    }

    /**
     * Click callback that the hosting screen implements to receive the tapped project.
     */
    interface OnItemClickListener extends ViewHolderListener {
        void itemClick(ServiceItemData.ServiceItemBean listBean);
    }
}
