/*
 * Ties ExpressListHolder's itemName field to the service_item_name view of a row, and clears it
 * again on unbind.
 */
package com.lorvevel.hemu.worker.main.order.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class ExpressListHolder_ViewBinding implements Unbinder {

    private ExpressListHolder target;

    @UiThread
    public ExpressListHolder_ViewBinding(ExpressListHolder target, View source) {
        this.target = target;
        target.itemName = Utils.findRequiredViewAsType(source, R.id.service_item_name, "field 'itemName'", TextView.class);
    }

    /**
     * A second unbind throws IllegalStateException, because target has already been set to null.
     */
    @CallSuper
    @Override
    public void unbind() {
        ExpressListHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.itemName = null;
    }
}
