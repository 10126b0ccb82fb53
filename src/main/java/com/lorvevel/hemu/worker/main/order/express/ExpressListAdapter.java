/*
 * Adapter that shows a list of plain strings, one holder per string, and forwards taps through the
 * listener given to the constructor.
 */
package com.lorvevel.hemu.worker.main.order.express;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class ExpressListAdapter extends BaseRecyclerAdapter<ExpressListHolder> {

    private List<String> dataList = new ArrayList<>();

    public ExpressListAdapter(Context context, ViewHolderListener viewHolderListener) {
        super(context, viewHolderListener);
    }

    @Override
    public ExpressListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false gives the row the RecyclerView's layout params without
        // attaching it early.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_item, parent, false);
        return new ExpressListHolder(context, view, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(ExpressListHolder holder, int position) {
        holder.setContent(dataList.get(position));
    }

    public void setData(List<String> data) {
        // The list is stored by reference without a copy. A null list gives zero rows through
        // getItemCount instead of failing.
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
