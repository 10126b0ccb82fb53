/*
 * Binds the product row's name text and marker view by id, and clears both on unbind.
 */
package com.lorvevel.hemu.worker.main.order.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class ChooseProductRightHolder_ViewBinding implements Unbinder {
  private ChooseProductRightHolder target;

  @UiThread
  public ChooseProductRightHolder_ViewBinding(ChooseProductRightHolder target, View source) {
    this.target = target;

    // Uses the same ids as the category row, because both holders inflate the same layout.
    target.itemProductName = Utils.findRequiredViewAsType(source, R.id.item_product_cats_name, "field 'itemProductName'", TextView.class);
    target.itemSelectView = Utils.findRequiredView(source, R.id.item_product_select, "field 'itemSelectView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProductRightHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductName = null;
    target.itemSelectView = null;
  }
}
