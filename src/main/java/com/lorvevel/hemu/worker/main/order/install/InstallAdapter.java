/*
 * Feeds install-method beans to a RecyclerView, inflating one item_install_method row per bean
 * into an InstallHolder. Each holder gets the shared listener, so row taps reach the host. setData
 * replaces the whole list and redraws every row.
 */
package com.lorvevel.hemu.worker.main.order.install;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.adapter.BaseRecyclerAdapter;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

import java.util.ArrayList;
import java.util.List;

public class InstallAdapter extends BaseRecyclerAdapter<InstallHolder> {
    private List<InstallMethodData.InstallBean> beanList = new ArrayList<>();

    public InstallAdapter(Context context, ViewHolderListener listener) {
        super(context, listener);
    }

    @Override
    public InstallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_install_method, parent, false);
        return new InstallHolder(context, v, viewHolderListener);
    }

    @Override
    public void onBindViewHolder(InstallHolder holder, int position) {
        holder.setContent(beanList.get(position));
    }

    @Override
    public int getItemCount() {
        // setData may store null; the count is then 0, so no row is bound.
        return beanList == null ? 0 : beanList.size();
    }

    public void setData(List<InstallMethodData.InstallBean> data) {
        // The list is kept by reference, not copied.
        this.beanList = data;
        notifyDataSetChanged();
    }
}
