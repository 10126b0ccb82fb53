/*
 * Row holder that shows one SiteBean's name in the site_name text view.
 */
package com.lorvevel.hemu.worker.main.order.appoint;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.main.order.allot.SiteData;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class AppointListHolder extends BaseRecyclerViewHolder<SiteData.SiteBean> {
    @BindView(R.id.site_name)
    TextView itemName;
    private View view;

    public AppointListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        this.view = itemView;
    }

    /**
     * Reads only the name field; the bean's other fields aren't displayed here.
     */
    @Override
    public void setContent(SiteData.SiteBean listBean) {
        itemName.setText(listBean.name);
    }

    /**
     * Contract for a listener that receives a chosen SiteBean.
     */
    interface OnItemClickListener extends  ViewHolderListener {
        void itemClick(SiteData.SiteBean listBean);
    }

}
