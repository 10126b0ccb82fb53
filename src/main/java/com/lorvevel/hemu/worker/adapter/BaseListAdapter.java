/*
 * Abstract BaseAdapter base keeping a Context and a ViewHolderListener in protected fields for
 * subclasses, which supply all list methods.
 */
package com.lorvevel.hemu.worker.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

public abstract class BaseListAdapter extends BaseAdapter {
    protected Context context;
    protected ViewHolderListener viewHolderListener;

    public BaseListAdapter(Context context, ViewHolderListener viewHolderListener) {
        this.context = context;
        this.viewHolderListener = viewHolderListener;
    }
}
