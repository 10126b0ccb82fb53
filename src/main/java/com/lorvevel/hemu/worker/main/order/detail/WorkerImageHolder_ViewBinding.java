/*
 * Ties WorkerImageHolder's imageView field to the iv_img view of an item layout, and clears it
 * again when unbind is called.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class WorkerImageHolder_ViewBinding implements Unbinder {

    private WorkerImageHolder target;

    @UiThread
    public WorkerImageHolder_ViewBinding(WorkerImageHolder target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imageView'", ImageView.class);
    }

    /**
     * Unbinding twice throws IllegalStateException, because the first call nulls target and the
     * second one finds null.
     */
    @CallSuper
    @Override
    public void unbind() {
        WorkerImageHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imageView = null;
    }
}
