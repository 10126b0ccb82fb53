/*
 * ButterKnife binding for ServiceItemHolder: the constructor finds the name and price TextViews in
 * the row view and assigns them to the holder's fields, and unbind clears them again.
 */
package com.lorvevel.hemu.worker.main.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class ServiceItemHolder_ViewBinding implements Unbinder {
    private ServiceItemHolder target;

    @UiThread
    public ServiceItemHolder_ViewBinding(ServiceItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the view is missing or has another type, naming the
        // field in its message.
        target.name = Utils.findRequiredViewAsType(source, R.id.service_item_name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.service_item_price, "field 'price'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceItemHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.price = null;
    }
}
