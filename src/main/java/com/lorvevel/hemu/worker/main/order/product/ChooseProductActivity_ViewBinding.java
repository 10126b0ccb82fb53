/*
 * Links ChooseProductActivity's three annotated view fields to the views with matching ids, and
 * clears them again on unbind.
 */
package com.lorvevel.hemu.worker.main.order.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class ChooseProductActivity_ViewBinding implements Unbinder {
  private ChooseProductActivity target;

  @UiThread
  public ChooseProductActivity_ViewBinding(ChooseProductActivity target) {
    // With no root view given, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseProductActivity_ViewBinding(ChooseProductActivity target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is missing or the view is not of the requested
    // type. The message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.chooseProductLeftRecycler = Utils.findRequiredViewAsType(source, R.id.choose_product_left_recycler, "field 'chooseProductLeftRecycler'", RecyclerView.class);
    target.chooseProductRightRecycler = Utils.findRequiredViewAsType(source, R.id.choose_product_right_recycler, "field 'chooseProductRightRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProductActivity target = this.target;
    // A second unbind throws instead of passing silently. The target reference is dropped before
    // the fields are cleared, so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.chooseProductLeftRecycler = null;
    target.chooseProductRightRecycler = null;
  }
}
