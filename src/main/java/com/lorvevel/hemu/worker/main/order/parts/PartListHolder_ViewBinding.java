/*
 * Binds the six views of a part-list row into the fields of a PartListHolder, and lets them be
 * released later. The constructor looks up each view by id inside the row view and stores it on
 * the holder. unbind clears those fields so the holder stops referencing the views.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has another type, so the row
 * layout must contain all six ids with these widget types.
 */
package com.lorvevel.hemu.worker.main.order.parts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class PartListHolder_ViewBinding implements Unbinder {
  private PartListHolder target;

  @UiThread
  public PartListHolder_ViewBinding(PartListHolder target, View source) {
    this.target = target;

    // The string argument only names the field in the exception message when the lookup fails.
    target.partName = Utils.findRequiredViewAsType(source, R.id.part_name, "field 'partName'", TextView.class);
    target.partPrice = Utils.findRequiredViewAsType(source, R.id.part_price, "field 'partPrice'", TextView.class);
    target.partBrand = Utils.findRequiredViewAsType(source, R.id.part_brand, "field 'partBrand'", TextView.class);
    target.partCount = Utils.findRequiredViewAsType(source, R.id.part_count, "field 'partCount'", TextView.class);
    target.partCountAdd = Utils.findRequiredViewAsType(source, R.id.part_num_add, "field 'partCountAdd'", ImageView.class);
    target.partCountSub = Utils.findRequiredViewAsType(source, R.id.part_num_sub, "field 'partCountSub'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartListHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partName = null;
    target.partPrice = null;
    target.partBrand = null;
    target.partCount = null;
    target.partCountAdd = null;
    target.partCountSub = null;
  }
}
