/*
 * RecyclerView adapter that creates PartListHolder rows from item_part_list and binds each one to
 * the PartBean at its position.
 */
package com.lorvevel.hemu.worker.main.order.parts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class PartListAdapter extends BaseRecyclerAdapter<PartListHolder> {
    /**
     * Starts empty, so the item count is 0 until setData is called.
     */
    private List<PartListData.PartBean> beanList = new ArrayList<>();

    public PartListAdapter(Context context, ViewHolderListener holderListener) {
        super(context, holderListener);
    }

    @Override
    public PartListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_part_list, parent, false);
        // The listener passed in must implement PartListHolder.OnItemClickListener, because row
        // taps cast it to that type.
        return new PartListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(PartListHolder holder, int position) {
        holder.setContent(position, beanList.get(position));
    }

    public void setData(List<PartListData.PartBean> list) {
        // Keeps the caller's list by reference, so changes the caller makes later show up on the
        // next redraw.
        beanList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return beanList == null ? 0 : beanList.size();
    }
}
