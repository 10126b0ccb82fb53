/*
 * Base for RecyclerView rows: the constructor keeps the context and listener, then binds the
 * subclass's annotated view fields from the item view, and the adapter fills a row by calling
 * setContent with its data.
 */
package com.lorvevel.hemu.worker.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.utils.GlideUtil;

public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    protected ViewHolderListener viewHolderListener;
    protected GApplication application = GApplication.getInstance();
    protected GlideUtil glideUtil = GlideUtil.getInstance();

    public BaseRecyclerViewHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        super(itemView);

        this.context = context;
        this.viewHolderListener = viewHolderListener;

        // Binding runs after super(itemView), so the holder already wraps the item view when the
        // fields are looked up in it.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Fills the bound views from one data item; callers use it only after construction, when the
     * views are bound.
     */
    public abstract void setContent(T t);
}
