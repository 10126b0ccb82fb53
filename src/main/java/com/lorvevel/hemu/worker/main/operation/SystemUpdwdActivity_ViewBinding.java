/*
 * Butter Knife binding for SystemUpdwdActivity: it finds the four annotated views under a root
 * view, assigns them to the activity's fields, and nulls them again on unbind. The one-argument
 * constructor uses the window's decor view as the root, so the layout must already be set. A
 * second call to unbind throws because the first call clears the target.
 */
package com.lorvevel.hemu.worker.main.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GEditText;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class SystemUpdwdActivity_ViewBinding implements Unbinder {
  private SystemUpdwdActivity target;

  @UiThread
  public SystemUpdwdActivity_ViewBinding(SystemUpdwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemUpdwdActivity_ViewBinding(SystemUpdwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // has a different view type.
    target.gtitlebarTitle = Utils.findRequiredViewAsType(source, R.id.gtitlebar_title, "field 'gtitlebarTitle'", GTitleBar.class);
    target.edittextPhonenum = Utils.findRequiredViewAsType(source, R.id.edittext_phonenum, "field 'edittextPhonenum'", GEditText.class);
    target.edittextCode = Utils.findRequiredViewAsType(source, R.id.edittext_code, "field 'edittextCode'", GEditText.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'buttonNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemUpdwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail fast with the exception
    // above.
    this.target = null;

    target.gtitlebarTitle = null;
    target.edittextPhonenum = null;
    target.edittextCode = null;
    target.buttonNext = null;
  }
}
