/*
 * Binds EvaluateHolder's text view from the row view by id. On unbind it drops both the holder
 * reference and the field.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class EvaluateHolder_ViewBinding implements Unbinder {
  private EvaluateHolder target;

  @UiThread
  public EvaluateHolder_ViewBinding(EvaluateHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.evaluate_text, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateHolder target = this.target;
    // Because target is cleared on the first call, calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
