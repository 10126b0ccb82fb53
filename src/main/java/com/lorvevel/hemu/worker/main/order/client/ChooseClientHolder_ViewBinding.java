/*
 * Fills ChooseClientHolder's three text fields from the row view and nulls them again in unbind.
 */
package com.lorvevel.hemu.worker.main.order.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class ChooseClientHolder_ViewBinding implements Unbinder {

    private ChooseClientHolder target;

    /**
     * Takes the row view as the root directly; each lookup fails at once if the item layout lacks
     * the id or the type differs.
     */
    @UiThread
    public ChooseClientHolder_ViewBinding(ChooseClientHolder target, View source) {
        this.target = target;

        target.itemClientName = Utils.findRequiredViewAsType(source, R.id.item_client_name, "field 'itemClientName'", TextView.class);
        target.itemClientMobile = Utils.findRequiredViewAsType(source, R.id.item_client_mobile, "field 'itemClientMobile'", TextView.class);
        target.itemClientAddress = Utils.findRequiredViewAsType(source, R.id.item_client_address, "field 'itemClientAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseClientHolder target = this.target;
        // A second unbind throws; clearing target first is what makes that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's text fields are null, so setting content on it again would fail.
        target.itemClientName = null;
        target.itemClientMobile = null;
        target.itemClientAddress = null;
    }
}
