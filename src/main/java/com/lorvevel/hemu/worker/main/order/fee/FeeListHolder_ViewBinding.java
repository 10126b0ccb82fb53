/*
 * Looks up the name and price TextViews in a row view by id and assigns them to the holder's
 * fields, failing at once if either view is missing or of the wrong type. unbind clears both
 * fields.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class FeeListHolder_ViewBinding implements Unbinder {
  private FeeListHolder target;

  @UiThread
  public FeeListHolder_ViewBinding(FeeListHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.service_item_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.service_item_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeListHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
  }
}
