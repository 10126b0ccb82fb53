/*
 * Feeds a list of ThirdBean entries to a RecyclerView. Each row inflates item_third_list into a
 * ThirdListHolder, which shows the entry's name and forwards taps to the listener given at
 * construction.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class ThirdListAdapter extends BaseRecyclerAdapter<ThirdListHolder> {
    private List<ThirdListData.ThirdBean> beanList = new ArrayList<>();

    public ThirdListAdapter(Context context, ViewHolderListener listener) {
        super(context, listener);
    }
    @Override
    public ThirdListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params to the row
        // without adding it to the parent; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_third_list, parent, false);
        return new ThirdListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(ThirdListHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes show up
     * after the next notify. A null list counts as zero rows.
     */
    public void setData(List<ThirdListData.ThirdBean> data) {
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList==null?0:beanList.size();
    }
}
