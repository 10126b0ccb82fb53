/*
 * Fills PlatformHolder's name and count TextViews from their ids under a source view. unbind nulls
 * them once; a second unbind throws IllegalStateException.
 */
package com.lorvevel.hemu.worker.main.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class PlatformHolder_ViewBinding implements Unbinder {
  private PlatformHolder target;

  @UiThread
  public PlatformHolder_ViewBinding(PlatformHolder target, View source) {
    this.target = target;

    // A missing id, or a view at that id that is not a TextView, throws with the quoted field name
    // in the message.
    target.itemProductCatsName = Utils.findRequiredViewAsType(source, R.id.item_product_cats_name, "field 'itemProductCatsName'", TextView.class);
    target.itemOrderCount = Utils.findRequiredViewAsType(source, R.id.item_order_count, "field 'itemOrderCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductCatsName = null;
    target.itemOrderCount = null;
  }
}
