/*
 * Butter Knife binding for OrderFilterActivity: it finds eleven views under a root view and
 * assigns them to the activity's fields. The two date labels and the reset and OK buttons are also
 * wired to onViewClicked through debouncing click listeners. References to those four views are
 * kept so unbind can detach their listeners as well as null the fields. The one-argument
 * constructor uses the window's decor view, so the layout must already be set, and a second unbind
 * throws.
 */
package com.lorvevel.hemu.worker.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.tag.FlowTagLayout;

public class OrderFilterActivity_ViewBinding implements Unbinder {
  private OrderFilterActivity target;

  /**
   * Holds the view bound to filter_time_start so unbind can remove its click listener.
   */
  private View view2131689799;

  /**
   * Holds the view bound to filter_time_end, kept for the same listener removal.
   */
  private View view2131689800;

  /**
   * Holds the view bound to filter_reset_btn, kept for the same listener removal.
   */
  private View view2131689791;

  /**
   * Holds the view bound to filter_ok_btn, kept for the same listener removal.
   */
  private View view2131689792;

  @UiThread
  public OrderFilterActivity_ViewBinding(OrderFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFilterActivity_ViewBinding(final OrderFilterActivity target, View source) {
    this.target = target;

    View view;
    // The six tag groups are bound as fields only; their selection listeners are attached by the
    // activity in initLogic.
    target.filterServiceState = Utils.findRequiredViewAsType(source, R.id.filter_service_state, "field 'filterServiceState'", FlowTagLayout.class);
    target.filterState = Utils.findRequiredViewAsType(source, R.id.filter_state, "field 'filterState'", FlowTagLayout.class);
    target.filterServiceContent = Utils.findRequiredViewAsType(source, R.id.filter_service_content, "field 'filterServiceContent'", FlowTagLayout.class);
    target.filterServiceModes = Utils.findRequiredViewAsType(source, R.id.filter_service_modes, "field 'filterServiceModes'", FlowTagLayout.class);
    target.filterLevel = Utils.findRequiredViewAsType(source, R.id.filter_level, "field 'filterLevel'", FlowTagLayout.class);
    target.filterAllot = Utils.findRequiredViewAsType(source, R.id.filter_allot, "field 'filterAllot'", FlowTagLayout.class);
    // Found and cast in two steps because the same view serves both as a field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.filter_time_start, "field 'filterTimeStart' and method 'onViewClicked'");
    target.filterTimeStart = Utils.castView(view, R.id.filter_time_start, "field 'filterTimeStart'", TextView.class);
    view2131689799 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap opens
    // only one date dialog or result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the start date label, routed to the same onViewClicked, which tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.filter_time_end, "field 'filterTimeEnd' and method 'onViewClicked'");
    target.filterTimeEnd = Utils.castView(view, R.id.filter_time_end, "field 'filterTimeEnd'", TextView.class);
    view2131689800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_reset_btn, "field 'filterResetBtn' and method 'onViewClicked'");
    target.filterResetBtn = Utils.castView(view, R.id.filter_reset_btn, "field 'filterResetBtn'", TextView.class);
    view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_ok_btn, "field 'filterOkBtn' and method 'onViewClicked'");
    target.filterOkBtn = Utils.castView(view, R.id.filter_ok_btn, "field 'filterOkBtn'", TextView.class);
    view2131689792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar gets no click wiring here; the activity sets its left click listener itself in
    // setListener.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFilterActivity target = this.target;
    // A repeated unbind throws because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterServiceState = null;
    target.filterState = null;
    target.filterServiceContent = null;
    target.filterServiceModes = null;
    target.filterLevel = null;
    target.filterAllot = null;
    target.filterTimeStart = null;
    target.filterTimeEnd = null;
    target.filterResetBtn = null;
    target.filterOkBtn = null;
    target.titleBar = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131689799.setOnClickListener(null);
    view2131689799 = null;
    view2131689800.setOnClickListener(null);
    view2131689800 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;
    view2131689792.setOnClickListener(null);
    view2131689792 = null;
  }
}
