/*
 * Shows SiteData.SiteBean entries in a RecyclerView, one item_site_list row per entry, each filled
 * by an AllotListHolder that shares the adapter's listener.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class AllotListAdapter extends BaseRecyclerAdapter<AllotListHolder>{
    /**
     * Starts empty, so the count is 0 before setData; setData keeps the caller's own list, so
     * later changes to it appear only after another notify.
     */
    private List<SiteData.SiteBean> beanList = new ArrayList<>();
    public AllotListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public AllotListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_site_list, null);
        return new AllotListHolder(context,view,viewHolderListener);
    }

    @Override
    public void onBindViewHolder(AllotListHolder holder,final int position) {
        holder.setContent(beanList.get(position));
    }

    public void setData(List<SiteData.SiteBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as 0 rows instead of throwing.
        return beanList == null ? 0 : beanList.size();
    }
}
