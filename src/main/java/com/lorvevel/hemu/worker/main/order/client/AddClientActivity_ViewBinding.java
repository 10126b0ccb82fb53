/*
 * Links AddClientActivity's annotated fields to views found under a given root view, and routes
 * taps on the address row to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. unbind clears each reference, detaches the click listener and may run only
 * once.
 */
package com.lorvevel.hemu.worker.main.order.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class AddClientActivity_ViewBinding implements Unbinder {
    private AddClientActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on the address row.
     */
    private View view2131689678;

    @UiThread
    public AddClientActivity_ViewBinding(AddClientActivity target) {
        // Views are looked up under the decor view, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddClientActivity_ViewBinding(final AddClientActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the layout lacks the id or the view has another type, so
        // layout and fields must stay in step.
        target.addClientNameEt = Utils.findRequiredViewAsType(source, R.id.add_client_name_et, "field 'addClientNameEt'", EditText.class);
        target.addClientMobileEt = Utils.findRequiredViewAsType(source, R.id.add_client_mobile_et, "field 'addClientMobileEt'", EditText.class);
        target.addClientAddress = Utils.findRequiredViewAsType(source, R.id.add_client_address, "field 'addClientAddress'", TextView.class);
        // A single lookup serves both the field and the click handler, and the description names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.add_client_address_layout, "field 'addClientAddressLayout' and method 'onViewClicked'");
        target.addClientAddressLayout = Utils.castView(view, R.id.add_client_address_layout, "field 'addClientAddressLayout'", RelativeLayout.class);
        view2131689678 = view;
        // The debouncing listener filters quick repeat taps, so the region picker is not opened
        // several times by one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.addClientDetailAddressEt = Utils.findRequiredViewAsType(source, R.id.add_client_detail_address_et, "field 'addClientDetailAddressEt'", EditText.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddClientActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addClientNameEt = null;
        target.addClientMobileEt = null;
        target.addClientAddress = null;
        target.addClientAddressLayout = null;
        target.addClientDetailAddressEt = null;
        target.titleBar = null;

        // Removing the listener drops the activity reference that the anonymous class holds.
        view2131689678.setOnClickListener(null);
        view2131689678 = null;
    }
}
