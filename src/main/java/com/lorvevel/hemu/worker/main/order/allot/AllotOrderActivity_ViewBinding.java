/*
 * Binds AllotOrderActivity's annotated fields by looking each view up by id and assigning it, and
 * routes clicks on the target row, the second row and the search button to onViewClicked. unbind
 * reverses this by nulling the fields and removing the listeners. The binding must be built after
 * the layout is set, or the lookups fail.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class AllotOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private AllotOrderActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View allotToLayoutView;
  private View allotToUserLayoutView;
  private View allotBtnView;

  @UiThread
  public AllotOrderActivity_ViewBinding(AllotOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllotOrderActivity_ViewBinding(final AllotOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.allotTo = Utils.findRequiredViewAsType(source, R.id.allot_to, "field 'allotTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allot_to_layout, "field 'allotToLayout' and method 'onViewClicked'");
    target.allotToLayout = Utils.castView(view, R.id.allot_to_layout, "field 'allotToLayout'", RelativeLayout.class);
    allotToLayoutView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables, so a fast
    // double tap opens one dialog or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allotToUserTv = Utils.findRequiredViewAsType(source, R.id.allot_to_user_tv, "field 'allotToUserTv'", TextView.class);
    target.allotToUserValue = Utils.findRequiredViewAsType(source, R.id.allot_to_user_value, "field 'allotToUserValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allot_to_user_layout, "field 'allotToUserLayout' and method 'onViewClicked'");
    target.allotToUserLayout = Utils.castView(view, R.id.allot_to_user_layout, "field 'allotToUserLayout'", RelativeLayout.class);
    allotToUserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allot_btn, "field 'allotBtn' and method 'onViewClicked'");
    target.allotBtn = Utils.castView(view, R.id.allot_btn, "field 'allotBtn'", Button.class);
    allotBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.siteRecycle = Utils.findRequiredViewAsType(source, R.id.site_recycle, "field 'siteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.allotTo = null;
    target.allotToLayout = null;
    target.allotToUserTv = null;
    target.allotToUserValue = null;
    target.allotToUserLayout = null;
    target.allotBtn = null;
    target.siteRecycle = null;

    // Removing the listeners stops these views from keeping a reference to the released activity.
    allotToLayoutView.setOnClickListener(null);
    allotToLayoutView = null;
    allotToUserLayoutView.setOnClickListener(null);
    allotToUserLayoutView = null;
    allotBtnView.setOnClickListener(null);
    allotBtnView = null;
  }
}
