/*
 * Assigns OrderListHolder's eight view fields from the views with matching ids under a source
 * view, and unbind sets them all back to null. The binding keeps its target only until the first
 * unbind, so unbind can run once; a second call throws IllegalStateException.
 */
package com.lorvevel.hemu.worker.main.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class OrderListHolder_ViewBinding implements Unbinder {
  private OrderListHolder target;

  @UiThread
  public OrderListHolder_ViewBinding(OrderListHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws with the quoted
    // field name in the message. The layout must therefore contain all eight ids.
    target.itemOrderCatName = Utils.findRequiredViewAsType(source, R.id.item_order_cat_name, "field 'itemOrderCatName'", TextView.class);
    target.itemOrderAddress = Utils.findRequiredViewAsType(source, R.id.item_order_address, "field 'itemOrderAddress'", TextView.class);
    target.itemOrderNo = Utils.findRequiredViewAsType(source, R.id.item_order_no, "field 'itemOrderNo'", TextView.class);
    target.itemOrderTimeIcon = Utils.findRequiredViewAsType(source, R.id.item_order_time_icon, "field 'itemOrderTimeIcon'", ImageView.class);
    target.itemOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'itemOrderTime'", TextView.class);
    target.itemOrderState = Utils.findRequiredViewAsType(source, R.id.item_order_state, "field 'itemOrderState'", TextView.class);
    target.itemOrderName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'itemOrderName'", TextView.class);
    target.iconMap = Utils.findRequiredViewAsType(source, R.id.map_icon, "field 'iconMap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any repeated call hits the null check above.
    this.target = null;

    target.itemOrderCatName = null;
    target.itemOrderAddress = null;
    target.itemOrderNo = null;
    target.itemOrderTimeIcon = null;
    target.itemOrderTime = null;
    target.itemOrderState = null;
    target.itemOrderName = null;
    target.iconMap = null;
  }
}
