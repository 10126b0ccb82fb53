/*
 * Binds the third-party row's name text and delete icon from the item view by id. unbind clears
 * both fields, and a second call throws.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class AllotThirdListHolder_ViewBinding implements Unbinder {
  private AllotThirdListHolder target;

  @UiThread
  public AllotThirdListHolder_ViewBinding(AllotThirdListHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the row layout or has another view type.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.third_name, "field 'itemName'", TextView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.third_delete, "field 'deleteIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotThirdListHolder target = this.target;
    // A null target means the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.deleteIcon = null;
  }
}
