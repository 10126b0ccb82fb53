/*
 * Binds CheckPartActivity's annotated fields to the views with matching ids and routes clicks on
 * the two layout rows to onViewClicked. The constructor looks up each view under the given root,
 * and unbind later clears those fields and detaches the click listeners.
 */
package com.lorvevel.hemu.worker.main.order.parts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class CheckPartActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private CheckPartActivity target;

    /**
     * Kept so that unbind can remove this row's click listener after the target field has been
     * cleared.
     */
    private View checkResultLayoutView;
    private View checkExpressLayoutView;

    @UiThread
    public CheckPartActivity_ViewBinding(CheckPartActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view, so
        // the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckPartActivity_ViewBinding(CheckPartActivity target, View source) {
        this.target = target;

        // Fails with the quoted description if the id is missing from the layout or the view is
        // not of the expected type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
        target.checkResultValue = Utils.findRequiredViewAsType(source, R.id.check_result_value, "field 'checkResultValue'", TextView.class);
        // One lookup serves both the field and the click handler, so a missing view reports both
        // in its message.
        View view = Utils.findRequiredView(source, R.id.check_result_layout, "field 'checkResultLayout' and method 'onViewClicked'");
        target.checkResultLayout = Utils.castView(view, R.id.check_result_layout, "field 'checkResultLayout'", RelativeLayout.class);
        checkResultLayoutView = view;
        // The debouncing listener drops a tap that arrives too soon after the previous one, so a
        // quick double tap cannot open two dialogs or two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkExpressValue = Utils.findRequiredViewAsType(source, R.id.check_express_value, "field 'checkExpressValue'", TextView.class);
        // The same local is reused for the second clickable row; its view is saved in its own
        // field first.
        view = Utils.findRequiredView(source, R.id.check_express_layout, "field 'checkExpressLayout' and method 'onViewClicked'");
        target.checkExpressLayout = Utils.castView(view, R.id.check_express_layout, "field 'checkExpressLayout'", RelativeLayout.class);
        checkExpressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkExpressNoEt = Utils.findRequiredViewAsType(source, R.id.check_express_no_et, "field 'checkExpressNoEt'", EditText.class);
        target.checkSwitchReceive = Utils.findRequiredViewAsType(source, R.id.check_switch_receive, "field 'checkSwitchReceive'", Switch.class);
        target.checkReceiveAddressEt = Utils.findRequiredViewAsType(source, R.id.check_receive_address_et, "field 'checkReceiveAddressEt'", EditText.class);
        target.viewPass = Utils.findRequiredViewAsType(source, R.id.view_pass, "field 'viewPass'", LinearLayout.class);
        target.checkRefuseInfo = Utils.findRequiredViewAsType(source, R.id.check_refuse_info, "field 'checkRefuseInfo'", EditText.class);
        target.viewRefuse = Utils.findRequiredViewAsType(source, R.id.view_refuse, "field 'viewRefuse'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckPartActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the target first marks the binding as used, even if a later step fails.
        this.target = null;

        target.titleBar = null;
        target.checkResultValue = null;
        target.checkResultLayout = null;
        target.checkExpressValue = null;
        target.checkExpressLayout = null;
        target.checkExpressNoEt = null;
        target.checkSwitchReceive = null;
        target.checkReceiveAddressEt = null;
        target.viewPass = null;
        target.checkRefuseInfo = null;
        target.viewRefuse = null;

        // Detaching the listeners drops their references to the target, so the views no longer
        // hold on to the activity.
        checkResultLayoutView.setOnClickListener(null);
        checkResultLayoutView = null;
        checkExpressLayoutView.setOnClickListener(null);
        checkExpressLayoutView = null;
    }
}
