/*
 * Connects OrderListHeadHolder's three layout fields to the views with matching ids under a source
 * view, and clears them again on unbind. A binding can be unbound only once; a second unbind
 * throws IllegalStateException because target is already null.
 */
package com.lorvevel.hemu.worker.main.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class OrderListHeadHolder_ViewBinding implements Unbinder {
  private OrderListHeadHolder target;

  @UiThread
  public OrderListHeadHolder_ViewBinding(OrderListHeadHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view there is not a LinearLayout.
    // The quoted field name goes into that error message.
    target.addOrder = Utils.findRequiredViewAsType(source, R.id.home_add_order_layout, "field 'addOrder'", LinearLayout.class);
    target.starOrder = Utils.findRequiredViewAsType(source, R.id.home_star_order_layout, "field 'starOrder'", LinearLayout.class);
    target.recentOrder = Utils.findRequiredViewAsType(source, R.id.home_recent_order_layout, "field 'recentOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addOrder = null;
    target.starOrder = null;
    target.recentOrder = null;
  }
}
