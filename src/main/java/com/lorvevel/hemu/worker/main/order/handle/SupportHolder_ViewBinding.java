/*
 * Connects a SupportHolder's product-name TextView and selection view to the views with those ids
 * under source, and disconnects them on unbind. The lookups use ButterKnife's required finders,
 * which throw when a view is missing.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class SupportHolder_ViewBinding implements Unbinder {
  private SupportHolder target;

  @UiThread
  public SupportHolder_ViewBinding(SupportHolder target, View source) {
    this.target = target;

    target.itemProductName = Utils.findRequiredViewAsType(source, R.id.item_product_cats_name, "field 'itemProductName'", TextView.class);
    target.itemSelectView = Utils.findRequiredView(source, R.id.item_product_select, "field 'itemSelectView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    this.target = null;

    target.itemProductName = null;
    target.itemSelectView = null;
  }
}
