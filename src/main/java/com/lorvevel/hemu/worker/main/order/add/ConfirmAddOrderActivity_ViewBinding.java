/*
 * Binds the confirm-order activity's view fields and its two click handlers to the views in its
 * layout, and undoes that binding on unbind. The one-argument constructor searches the activity
 * window's decor view, and the two-argument constructor resolves each required id against the
 * given root. Clicks on the modify text and on the submit button both go to the activity's
 * onViewClicked. unbind may run only once: it nulls the activity's fields and detaches both click
 * listeners.
 */
package com.lorvevel.hemu.worker.main.order.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class ConfirmAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null there, and that null marks
   * the bindings as cleared.
   */
  private ConfirmAddOrderActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's own
   * fields are nulled.
   */
  private View confirmOrderModifyView;
  private View addOrderSubmitView;

  @UiThread
  public ConfirmAddOrderActivity_ViewBinding(ConfirmAddOrderActivity target) {
    // Using the decor view means the lookups cover the whole window content, so the layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmAddOrderActivity_ViewBinding(final ConfirmAddOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent from the root or
    // the view is not of the given class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.addOrderClientName = Utils.findRequiredViewAsType(source, R.id.add_order_client_name, "field 'addOrderClientName'", TextView.class);
    target.addOrderProduct = Utils.findRequiredViewAsType(source, R.id.add_order_product, "field 'addOrderProduct'", TextView.class);
    target.addOrderBuyTime = Utils.findRequiredViewAsType(source, R.id.add_order_buy_time, "field 'addOrderBuyTime'", TextView.class);
    target.addOrderState = Utils.findRequiredViewAsType(source, R.id.add_order_state, "field 'addOrderState'", TextView.class);
    target.addOrderServiceContent = Utils.findRequiredViewAsType(source, R.id.add_order_service_content, "field 'addOrderServiceContent'", TextView.class);
    target.addOrderServicePattern = Utils.findRequiredViewAsType(source, R.id.add_order_service_pattern, "field 'addOrderServicePattern'", TextView.class);
    target.addOrderBreakdownType = Utils.findRequiredViewAsType(source, R.id.add_order_breakdown_type, "field 'addOrderBreakdownType'", TextView.class);
    target.addOrderServiceInfo = Utils.findRequiredViewAsType(source, R.id.add_order_service_info, "field 'addOrderServiceInfo'", TextView.class);
    target.addOrderLevel = Utils.findRequiredViewAsType(source, R.id.add_order_level, "field 'addOrderLevel'", TextView.class);
    target.addOrderContact = Utils.findRequiredViewAsType(source, R.id.add_order_contact, "field 'addOrderContact'", TextView.class);
    target.addOrderContactMobile = Utils.findRequiredViewAsType(source, R.id.add_order_contact_mobile, "field 'addOrderContactMobile'", TextView.class);
    // The view is looked up once and used three ways: cast into the field, remembered for unbind,
    // and given a listener; the description names both field and method so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.confirm_order_modify, "field 'confirmOrderModify' and method 'onViewClicked'");
    target.confirmOrderModify = Utils.castView(view, R.id.confirm_order_modify, "field 'confirmOrderModify'", TextView.class);
    confirmOrderModifyView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler, so the activity must tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_order_submit, "field 'addOrderSubmit' and method 'onViewClicked'");
    target.addOrderSubmit = Utils.castView(view, R.id.add_order_submit, "field 'addOrderSubmit'", Button.class);
    addOrderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmAddOrderActivity target = this.target;
    // A second call, or a call after clearing, throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.addOrderClientName = null;
    target.addOrderProduct = null;
    target.addOrderBuyTime = null;
    target.addOrderState = null;
    target.addOrderServiceContent = null;
    target.addOrderServicePattern = null;
    target.addOrderBreakdownType = null;
    target.addOrderServiceInfo = null;
    target.addOrderLevel = null;
    target.addOrderContact = null;
    target.addOrderContactMobile = null;
    target.confirmOrderModify = null;
    target.addOrderSubmit = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from views
    // that may outlive it.
    confirmOrderModifyView.setOnClickListener(null);
    confirmOrderModifyView = null;
    addOrderSubmitView.setOnClickListener(null);
    addOrderSubmitView = null;
  }
}
