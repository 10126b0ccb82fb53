/*
 * Binds the four views of `SystemResetPwdActivity` and clears them again. The one-argument
 * constructor uses the activity's window decor view as the lookup root. The two-argument form
 * searches a given view. `unbind` nulls each bound field and may be called only once.
 */
package com.lorvevel.hemu.worker.main.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GEditText;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class SystemResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, or null once `unbind` has run.
   */
  private SystemResetPwdActivity target;

  @UiThread
  public SystemResetPwdActivity_ViewBinding(SystemResetPwdActivity target) {
    // The decor view contains everything set by `setContentView`, so each id is searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemResetPwdActivity_ViewBinding(SystemResetPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from `source` or the view is not of the requested
    // class. The quoted field name is used in the error.
    target.gtitlebarTitle = Utils.findRequiredViewAsType(source, R.id.gtitlebar_title, "field 'gtitlebarTitle'", GTitleBar.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'edittextPassword'", GEditText.class);
    target.linearlayoutPhoneReset = Utils.findRequiredViewAsType(source, R.id.linearlayout_phone_reset, "field 'linearlayoutPhoneReset'", LinearLayout.class);
    target.buttonResetSubmit = Utils.findRequiredViewAsType(source, R.id.button_reset_submit, "field 'buttonResetSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemResetPwdActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // With `target` cleared first, calling `unbind` again throws "Bindings already cleared."
    this.target = null;

    // Nulling these fields releases the views while the activity object may still be referenced.
    target.gtitlebarTitle = null;
    target.edittextPassword = null;
    target.linearlayoutPhoneReset = null;
    target.buttonResetSubmit = null;
  }
}
