/*
 * Abstract RecyclerView adapter base, generic in its holder type, keeping a Context and a
 * ViewHolderListener in protected fields that subclasses pass on to their holders.
 */
package com.lorvevel.hemu.worker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {
    protected Context context;
    protected ViewHolderListener viewHolderListener;

    public BaseRecyclerAdapter(Context context, ViewHolderListener viewHolderListener) {
        this.context = context;
        this.viewHolderListener = viewHolderListener;
    }
}
