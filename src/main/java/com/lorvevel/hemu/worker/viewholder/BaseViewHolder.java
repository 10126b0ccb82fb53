/*
 * Holder not tied to RecyclerView: it keeps the context and listener and binds the subclass's
 * annotated view fields from the given view, but does not keep the view itself, so subclasses
 * reach it only through their bound fields and render data in setContent.
 */
package com.lorvevel.hemu.worker.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;
import com.lorvevel.hemu.worker.utils.GlideUtil;

public abstract class BaseViewHolder<T> {
    protected Context context;
    protected ViewHolderListener viewHolderListener;
    protected GApplication application = GApplication.getInstance();
    protected GlideUtil glideUtil = GlideUtil.getInstance();

    public BaseViewHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
        this.context = context;
        this.viewHolderListener = viewHolderListener;

        ButterKnife.bind(this, itemView);
    }

    public abstract void setContent(T t);
}
