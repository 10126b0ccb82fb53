/*
 * Feeds a list of RegionModel items to a RecyclerView. Each row gets a
 * RegionSelectRecyclerViewHolder built from region_select_recycler_item, with the shared context
 * and listener. refData swaps in a whole new list and redraws all rows, and each bind hands the
 * row's model to setContent.
 */
package com.lorvevel.hemu.worker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.entity.RegionModel;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.viewholder.RegionSelectRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RegionSelectRecyclerAdapter extends BaseRecyclerAdapter<RegionSelectRecyclerViewHolder> {
    /**
     * Starts empty, so the count is 0 before refData. refData stores the caller's list itself, and
     * a null list also counts as 0 items.
     */
    private List<RegionModel> dataList = new ArrayList<>();

    public RegionSelectRecyclerAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    public void refData(List<RegionModel> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public RegionSelectRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.region_select_recycler_item, parent, false);
        return new RegionSelectRecyclerViewHolder(context, view, viewHolderListener);

    }

    @Override
    public void onBindViewHolder(RegionSelectRecyclerViewHolder holder, int position) {
        holder.setContent(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
