/*
 * Fills one site row with the bean's name, address, categories and mobile, and reports a tap on
 * the whole row with that bean. The listener given at construction must implement
 * OnItemClickListener, because the handler casts it only when a row is tapped and fails then
 * otherwise.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.BaseRecyclerViewHolder;

public class AllotListHolder extends BaseRecyclerViewHolder<SiteData.SiteBean> {

    @BindView(R.id.site_name)
    TextView itemName;
    @BindView(R.id.site_address)
    TextView siteAddress;
    @BindView(R.id.site_cats)
    TextView siteCats;
    @BindView(R.id.site_mobile)
    TextView siteMobile;
    /**
     * The row's root view, kept so setContent can make the whole row clickable.
     */
    private View view;

    public AllotListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(context, itemView, viewHolderListener);
        view= itemView;
    }

    @Override
    public void setContent(final SiteData.SiteBean listBean) {
        itemName.setText(listBean.name);
        siteAddress.setText(listBean.full_address);
        siteCats.setText(listBean.cat_names);
        siteMobile.setText(listBean.mobile);
        // Set again on every bind, so a recycled row reports the bean it shows now, not one bound
        // earlier.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnItemClickListener)viewHolderListener).itemClick(listBean);
            }
        });
    }

    public interface OnItemClickListener extends ViewHolderListener {
        void itemClick(SiteData.SiteBean listBean);
    }
}
