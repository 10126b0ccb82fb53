/*
 * Lists platform entries in item_work_bench_list rows. Each position's bean goes to a
 * PlatformHolder, which fills the row and opens the order list on click. setData swaps in the
 * caller's list and redraws all rows.
 */
package com.lorvevel.hemu.worker.main.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 工作台平台适配器
 */

public class PlatformAdapter extends BaseRecyclerAdapter<PlatformHolder> {
    private List<PlatformData.PlatformBean> beanList;

    public PlatformAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
        beanList = new ArrayList<>();
    }


    @Override
    public PlatformHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_bench_list, parent, false);
        return new PlatformHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(PlatformHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }


    public void setData(List<PlatformData.PlatformBean> data) {
        beanList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so setData(null) clears the view rather than throwing.
        return beanList == null ? 0 : beanList.size();
    }
}
