/*
 * Binds the fields of an AddOrderActivity to views found under a root view, and routes clicks on
 * ten of those views to the activity's single onViewClicked method. The constructor does all
 * lookups and listener setup at once, so the layout must already be inflated when it runs. The ten
 * clickable views are also kept in this object's own fields, and unbind uses them to detach the
 * listeners and then clears every bound field on the activity. The two halves share state through
 * the target field: it is set by the constructor and cleared by unbind. That makes a second unbind
 * call fail rather than silently repeat.
 */
package com.lorvevel.hemu.worker.main.order.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class AddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value marks the binding as
   * already released.
   */
  private AddOrderActivity target;

  /**
   * Raw references to the ten views that received click listeners, kept only so unbind can remove
   * those listeners; the activity's typed fields are cleared separately.
   */
  private View clientNameLayoutView;
  private View productLayoutView;
  private View buyTimeLayoutView;
  private View servicePatternLayoutView;
  private View breakdownTypeLayoutView;
  private View serviceInfoLayoutView;
  private View levelLayoutView;
  private View submitView;
  private View stateLayoutView;
  private View serviceContentLayoutView;

  @UiThread
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window, which means setContentView has to run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing, so a layout without any of these ids fails here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.addOrderClientName = Utils.findRequiredViewAsType(source, R.id.add_order_client_name, "field 'addOrderClientName'", TextView.class);
    // Looked up as a plain View first because the same object is both stored in a typed field and
    // used as the click source; the quoted text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.add_order_client_name_layout, "field 'addOrderClientNameLayout' and method 'onViewClicked'");
    target.addOrderClientNameLayout = Utils.castView(view, R.id.add_order_client_name_layout, "field 'addOrderClientNameLayout'", RelativeLayout.class);
    clientNameLayoutView = view;
    // Every listener forwards to the same onViewClicked, so the activity must tell the ten sources
    // apart by the clicked view's id; Butter Knife's debouncing listener drops extra clicks that
    // arrive while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderProduct = Utils.findRequiredViewAsType(source, R.id.add_order_product, "field 'addOrderProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_product_layout, "field 'addOrderProductLayout' and method 'onViewClicked'");
    target.addOrderProductLayout = Utils.castView(view, R.id.add_order_product_layout, "field 'addOrderProductLayout'", RelativeLayout.class);
    productLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderBuyTime = Utils.findRequiredViewAsType(source, R.id.add_order_buy_time, "field 'addOrderBuyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_buy_time_layout, "field 'addOrderBuyTimeLayout' and method 'onViewClicked'");
    target.addOrderBuyTimeLayout = Utils.castView(view, R.id.add_order_buy_time_layout, "field 'addOrderBuyTimeLayout'", RelativeLayout.class);
    buyTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderState = Utils.findRequiredViewAsType(source, R.id.add_order_state, "field 'addOrderState'", TextView.class);
    target.addOrderServicePattern = Utils.findRequiredViewAsType(source, R.id.add_order_service_pattern, "field 'addOrderServicePattern'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_service_pattern_layout, "field 'addOrderServicePatternLayout' and method 'onViewClicked'");
    target.addOrderServicePatternLayout = Utils.castView(view, R.id.add_order_service_pattern_layout, "field 'addOrderServicePatternLayout'", RelativeLayout.class);
    servicePatternLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderBreakdownType = Utils.findRequiredViewAsType(source, R.id.add_order_breakdown_type, "field 'addOrderBreakdownType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_breakdown_type_layout, "field 'addOrderBreakdownTypeLayout' and method 'onViewClicked'");
    target.addOrderBreakdownTypeLayout = Utils.castView(view, R.id.add_order_breakdown_type_layout, "field 'addOrderBreakdownTypeLayout'", RelativeLayout.class);
    breakdownTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderServiceInfo = Utils.findRequiredViewAsType(source, R.id.add_order_service_info, "field 'addOrderServiceInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_service_info_layout, "field 'addOrderServiceInfoLayout' and method 'onViewClicked'");
    target.addOrderServiceInfoLayout = Utils.castView(view, R.id.add_order_service_info_layout, "field 'addOrderServiceInfoLayout'", RelativeLayout.class);
    serviceInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderLevel = Utils.findRequiredViewAsType(source, R.id.add_order_level, "field 'addOrderLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_level_layout, "field 'addOrderLevelLayout' and method 'onViewClicked'");
    target.addOrderLevelLayout = Utils.castView(view, R.id.add_order_level_layout, "field 'addOrderLevelLayout'", RelativeLayout.class);
    levelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two contact inputs are editable fields only and get no click listener, so they have no
    // entry among the kept view references.
    target.addOrderContact = Utils.findRequiredViewAsType(source, R.id.add_order_contact, "field 'addOrderContact'", EditText.class);
    target.addOrderContactMobile = Utils.findRequiredViewAsType(source, R.id.add_order_contact_mobile, "field 'addOrderContactMobile'", EditText.class);
    // The submit button goes through the same single click handler as the layout rows, and it is
    // cast to Button rather than RelativeLayout.
    view = Utils.findRequiredView(source, R.id.add_order_submit, "field 'addOrderSubmit' and method 'onViewClicked'");
    target.addOrderSubmit = Utils.castView(view, R.id.add_order_submit, "field 'addOrderSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The state row is bound after the submit button rather than next to its text field; each
    // lookup searches the same root on its own, so this order has no effect on the result.
    view = Utils.findRequiredView(source, R.id.add_order_state_layout, "field 'addOrderStateLayout' and method 'onViewClicked'");
    target.addOrderStateLayout = Utils.castView(view, R.id.add_order_state_layout, "field 'addOrderStateLayout'", RelativeLayout.class);
    stateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderServiceContent = Utils.findRequiredViewAsType(source, R.id.add_order_service_content, "field 'addOrderServiceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_service_content_layout, "field 'addOrderServiceContentLayout' and method 'onViewClicked'");
    target.addOrderServiceContentLayout = Utils.castView(view, R.id.add_order_service_content_layout, "field 'addOrderServiceContentLayout'", RelativeLayout.class);
    serviceContentLayoutView = view;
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
    AddOrderActivity target = this.target;
    // A second unbind reaches this line with target already null and throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the object counts as released even if a later step
    // throws.
    this.target = null;

    // After these assignments any access to a bound field on the activity gives a
    // NullPointerException, so the activity must not touch its views once unbind has run.
    target.titleBar = null;
    target.addOrderClientName = null;
    target.addOrderClientNameLayout = null;
    target.addOrderProduct = null;
    target.addOrderProductLayout = null;
    target.addOrderBuyTime = null;
    target.addOrderBuyTimeLayout = null;
    target.addOrderState = null;
    target.addOrderServicePattern = null;
    target.addOrderServicePatternLayout = null;
    target.addOrderBreakdownType = null;
    target.addOrderBreakdownTypeLayout = null;
    target.addOrderServiceInfo = null;
    target.addOrderServiceInfoLayout = null;
    target.addOrderLevel = null;
    target.addOrderLevelLayout = null;
    target.addOrderContact = null;
    target.addOrderContactMobile = null;
    target.addOrderSubmit = null;
    target.addOrderStateLayout = null;
    target.addOrderServiceContent = null;
    target.addOrderServiceContentLayout = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    clientNameLayoutView.setOnClickListener(null);
    clientNameLayoutView = null;
    productLayoutView.setOnClickListener(null);
    productLayoutView = null;
    buyTimeLayoutView.setOnClickListener(null);
    buyTimeLayoutView = null;
    servicePatternLayoutView.setOnClickListener(null);
    servicePatternLayoutView = null;
    breakdownTypeLayoutView.setOnClickListener(null);
    breakdownTypeLayoutView = null;
    serviceInfoLayoutView.setOnClickListener(null);
    serviceInfoLayoutView = null;
    levelLayoutView.setOnClickListener(null);
    levelLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    stateLayoutView.setOnClickListener(null);
    stateLayoutView = null;
    serviceContentLayoutView.setOnClickListener(null);
    serviceContentLayoutView = null;
  }
}
