/*
 * Binds AppointListHolder.itemName to the site_name TextView in the row, failing if that view is
 * missing, and clears the field on unbind.
 */
package com.lorvevel.hemu.worker.main.order.appoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class AppointListHolder_ViewBinding implements Unbinder {
  private AppointListHolder target;

  @UiThread
  public AppointListHolder_ViewBinding(AppointListHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointListHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
