/*
 * Binding class for GEditText: it finds the eye toggle, text box, clear button, tip text and
 * underline in the source view, assigns them to the widget's fields, and unbind sets each back to
 * null.
 */
package com.lorvevel.hemu.worker.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class GEditText_ViewBinding implements Unbinder {
  private GEditText target;

  @UiThread
  public GEditText_ViewBinding(GEditText target) {
    // The widget itself serves as the source, since its children are inflated into it.
    this(target, target);
  }

  @UiThread
  public GEditText_ViewBinding(GEditText target, View source) {
    this.target = target;

    target.btnEye = Utils.findRequiredViewAsType(source, R.id.btn_eye, "field 'btnEye'", CheckBox.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editText'", EditText.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'clearButton'", ImageButton.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'tipTextView'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GEditText target = this.target;
    // target is set to null on the first unbind, so a second call throws IllegalStateException
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEye = null;
    target.editText = null;
    target.clearButton = null;
    target.tipTextView = null;
    target.lineView = null;
  }
}
