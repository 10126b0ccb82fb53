/*
 * Abstract expandable-list adapter base holding a Context and a ViewHolderListener in protected
 * fields for subclasses; it adds no list behaviour of its own.
 */
package com.lorvevel.hemu.worker.adapter;

import android.content.Context;
import android.widget.BaseExpandableListAdapter;

import com.lorvevel.hemu.worker.iinterface.ViewHolderListener;

public abstract class BaseExpandListAdapter extends BaseExpandableListAdapter {
    protected Context context;
    protected ViewHolderListener viewHolderListener;

    public BaseExpandListAdapter(Context context, ViewHolderListener viewHolderListener) {
        this.context = context;
        this.viewHolderListener = viewHolderListener;
    }
}
