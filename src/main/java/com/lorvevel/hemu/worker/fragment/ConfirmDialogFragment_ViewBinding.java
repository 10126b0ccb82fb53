/*
 * ButterKnife binding for ConfirmDialogFragment. The constructor finds each of the five views by
 * id in the inflated layout and assigns them to the fragment's package-private fields; unbind()
 * nulls them again. findRequiredView calls fail with an exception naming the field when an id is
 * missing or the view has the wrong type.
 */
package com.lorvevel.hemu.worker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

/**
 * Description: 确认对话弹窗
 */

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
  private ConfirmDialogFragment target;

  @UiThread
  public ConfirmDialogFragment_ViewBinding(ConfirmDialogFragment target, View source) {
    this.target = target;

    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.textviewContent = Utils.findRequiredViewAsType(source, R.id.textview_content, "field 'textviewContent'", TextView.class);
    target.buttonPositive = Utils.findRequiredViewAsType(source, R.id.button_positive, "field 'buttonPositive'", Button.class);
    target.viewVLine = Utils.findRequiredView(source, R.id.view_v_line, "field 'viewVLine'");
    target.buttonNegative = Utils.findRequiredViewAsType(source, R.id.button_negative, "field 'buttonNegative'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialogFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewTitle = null;
    target.textviewContent = null;
    target.buttonPositive = null;
    target.viewVLine = null;
    target.buttonNegative = null;
  }
}
