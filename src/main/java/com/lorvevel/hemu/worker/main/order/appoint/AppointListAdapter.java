/*
 * Feeds a list of SiteData.SiteBean entries to a RecyclerView, inflating item_site_list into
 * AppointListHolder rows that show each entry's name.
 */
package com.lorvevel.hemu.worker.main.order.appoint;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.main.order.allot.SiteData;

import java.util.ArrayList;
import java.util.List;

public class AppointListAdapter extends BaseRecyclerAdapter<AppointListHolder> {
    private List<SiteData.SiteBean> beanList = new ArrayList<>();

    public AppointListAdapter(Context context, ViewHolderListener listener) {
        super(context, listener);
    }
    @Override
    public AppointListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent, so the layout params on the XML root are not applied to the
        // row.
        View view = View.inflate(context, R.layout.item_site_list,null);
        return new AppointListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(AppointListHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }

    /**
     * Stores the caller's list reference rather than a copy; a null list counts as zero rows.
     */
    public void setData(List<SiteData.SiteBean> data) {
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList==null?0:beanList.size();
    }
}
