/*
 * Memoises findViewById on one root view. The first getView for an id searches the tree and stores
 * the result in a SparseArray keyed by id, and later calls return the stored view.
 */
package com.lorvevel.hemu.worker.widget.dialog;

import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;

/**
 * Looks up and caches the views of a NiceDialog's content.
 */
public class ViewHolder {
    private SparseArray<View> views = new SparseArray<>();
    private View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so it is searched again on every call and null is returned
        // each time.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong type parameter fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) view;
    }
}
