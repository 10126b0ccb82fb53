/*
 * Wires the views of an order-editing screen into an EditOrderActivity and sends their taps back
 * to it. The constructor looks up each view by resource id under a source view and stores 22 of
 * them in the activity's fields. It attaches a debounced click listener to 10 of them, each
 * calling the activity's single onViewClicked with the tapped view. The binding keeps its own
 * handles to those 10 views so unbind can detach their listeners after clearing the activity's
 * fields; construction must come before the activity reads any bound field, and unbind may run
 * only once.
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

public class EditOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and nulled by unbind, which uses the null to
   * detect a second call.
   */
  private EditOrderActivity target;

  /**
   * Separate handles to each view that got a click listener, so unbind can still reach them after
   * the activity's fields are cleared; only the submit button is not a layout row.
   */
  private View addOrderClientNameLayoutView;
  private View addOrderProductLayoutView;
  private View addOrderBuyTimeLayoutView;
  private View addOrderServicePatternLayoutView;
  private View addOrderBreakdownTypeLayoutView;
  private View addOrderServiceInfoLayoutView;
  private View addOrderLevelLayoutView;
  private View addOrderSubmitView;
  private View addOrderStateLayoutView;
  private View addOrderServiceContentLayoutView;

  /**
   * Searches the window's decor view, so the activity's content must already be set, or the
   * required lookups throw.
   */
  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's Utils throws, quoting the field description, when an id is missing under source
   * or its view is not of the named class, so the layout must hold all 22 ids with matching types.
   */
  @UiThread
  public EditOrderActivity_ViewBinding(final EditOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast into the activity field, kept in
    // its handle, then given its listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.addOrderClientName = Utils.findRequiredViewAsType(source, R.id.add_order_client_name, "field 'addOrderClientName'", TextView.class);
    // The description names both the field and onViewClicked, so a missing row's error points at
    // both uses of the id.
    view = Utils.findRequiredView(source, R.id.add_order_client_name_layout, "field 'addOrderClientNameLayout' and method 'onViewClicked'");
    target.addOrderClientNameLayout = Utils.castView(view, R.id.add_order_client_name_layout, "field 'addOrderClientNameLayout'", RelativeLayout.class);
    addOrderClientNameLayoutView = view;
    // DebouncingOnClickListener ignores further taps until a posted reset runs, so a quick double
    // tap reaches onViewClicked once; all ten listeners call the same method, so the activity must
    // tell them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderProduct = Utils.findRequiredViewAsType(source, R.id.add_order_product, "field 'addOrderProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_product_layout, "field 'addOrderProductLayout' and method 'onViewClicked'");
    target.addOrderProductLayout = Utils.castView(view, R.id.add_order_product_layout, "field 'addOrderProductLayout'", RelativeLayout.class);
    addOrderProductLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderBuyTime = Utils.findRequiredViewAsType(source, R.id.add_order_buy_time, "field 'addOrderBuyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_buy_time_layout, "field 'addOrderBuyTimeLayout' and method 'onViewClicked'");
    target.addOrderBuyTimeLayout = Utils.castView(view, R.id.add_order_buy_time_layout, "field 'addOrderBuyTimeLayout'", RelativeLayout.class);
    addOrderBuyTimeLayoutView = view;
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
    addOrderServicePatternLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderBreakdownType = Utils.findRequiredViewAsType(source, R.id.add_order_breakdown_type, "field 'addOrderBreakdownType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_breakdown_type_layout, "field 'addOrderBreakdownTypeLayout' and method 'onViewClicked'");
    target.addOrderBreakdownTypeLayout = Utils.castView(view, R.id.add_order_breakdown_type_layout, "field 'addOrderBreakdownTypeLayout'", RelativeLayout.class);
    addOrderBreakdownTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderServiceInfo = Utils.findRequiredViewAsType(source, R.id.add_order_service_info, "field 'addOrderServiceInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_service_info_layout, "field 'addOrderServiceInfoLayout' and method 'onViewClicked'");
    target.addOrderServiceInfoLayout = Utils.castView(view, R.id.add_order_service_info_layout, "field 'addOrderServiceInfoLayout'", RelativeLayout.class);
    addOrderServiceInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderLevel = Utils.findRequiredViewAsType(source, R.id.add_order_level, "field 'addOrderLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_level_layout, "field 'addOrderLevelLayout' and method 'onViewClicked'");
    target.addOrderLevelLayout = Utils.castView(view, R.id.add_order_level_layout, "field 'addOrderLevelLayout'", RelativeLayout.class);
    addOrderLevelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact name and mobile are bound as EditText, so they take typed input, and they get no
    // click listener.
    target.addOrderContact = Utils.findRequiredViewAsType(source, R.id.add_order_contact, "field 'addOrderContact'", EditText.class);
    target.addOrderContactMobile = Utils.findRequiredViewAsType(source, R.id.add_order_contact_mobile, "field 'addOrderContactMobile'", EditText.class);
    // Bound as a Button rather than a RelativeLayout, yet it shares the rows' onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.add_order_submit, "field 'addOrderSubmit' and method 'onViewClicked'");
    target.addOrderSubmit = Utils.castView(view, R.id.add_order_submit, "field 'addOrderSubmit'", Button.class);
    addOrderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_order_state_layout, "field 'addOrderStateLayout' and method 'onViewClicked'");
    target.addOrderStateLayout = Utils.castView(view, R.id.add_order_state_layout, "field 'addOrderStateLayout'", RelativeLayout.class);
    addOrderStateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderServiceContent = Utils.findRequiredViewAsType(source, R.id.add_order_service_content, "field 'addOrderServiceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_service_content_layout, "field 'addOrderServiceContentLayout' and method 'onViewClicked'");
    target.addOrderServiceContentLayout = Utils.castView(view, R.id.add_order_service_content_layout, "field 'addOrderServiceContentLayout'", RelativeLayout.class);
    addOrderServiceContentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Every listener captures the activity, so this drops both the activity's view fields and those
   * listeners; call it at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditOrderActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 22 fields the constructor set; any field added to the constructor needs a
    // matching line here.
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

    // Each handle is non-null here because the constructor either set all ten or threw, and the
    // listener is removed before the handle is dropped.
    addOrderClientNameLayoutView.setOnClickListener(null);
    addOrderClientNameLayoutView = null;
    addOrderProductLayoutView.setOnClickListener(null);
    addOrderProductLayoutView = null;
    addOrderBuyTimeLayoutView.setOnClickListener(null);
    addOrderBuyTimeLayoutView = null;
    addOrderServicePatternLayoutView.setOnClickListener(null);
    addOrderServicePatternLayoutView = null;
    addOrderBreakdownTypeLayoutView.setOnClickListener(null);
    addOrderBreakdownTypeLayoutView = null;
    addOrderServiceInfoLayoutView.setOnClickListener(null);
    addOrderServiceInfoLayoutView = null;
    addOrderLevelLayoutView.setOnClickListener(null);
    addOrderLevelLayoutView = null;
    addOrderSubmitView.setOnClickListener(null);
    addOrderSubmitView = null;
    addOrderStateLayoutView.setOnClickListener(null);
    addOrderStateLayoutView = null;
    addOrderServiceContentLayoutView.setOnClickListener(null);
    addOrderServiceContentLayoutView = null;
  }
}
