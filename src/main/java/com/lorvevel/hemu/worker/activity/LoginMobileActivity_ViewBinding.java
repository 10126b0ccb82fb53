/*
 * Binds LoginMobileActivity's views: the constructor looks up the phone field, the warning text
 * and the next button under a root view, stores them in the activity's fields and gives the button
 * a debouncing click listener that calls onViewClicked. unbind reverses this by clearing the
 * fields and removing the listener, and a second unbind throws.
 */
package com.lorvevel.hemu.worker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class LoginMobileActivity_ViewBinding implements Unbinder {
  private LoginMobileActivity target;

  private View loginPhoneNextBtnView;

  @UiThread
  public LoginMobileActivity_ViewBinding(LoginMobileActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMobileActivity_ViewBinding(final LoginMobileActivity target, View source) {
    this.target = target;

    target.loginPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'loginPhoneEdit'", EditText.class);
    target.loginPhoneWarnText = Utils.findRequiredViewAsType(source, R.id.login_phone_warn_text, "field 'loginPhoneWarnText'", TextView.class);
    // The required lookup throws when the id is missing, and the description string names the
    // field and method in that error.
    View view = Utils.findRequiredView(source, R.id.login_phone_next_btn, "field 'loginPhoneNextBtn' and method 'onViewClicked'");
    target.loginPhoneNextBtn = Utils.castView(view, R.id.login_phone_next_btn, "field 'loginPhoneNextBtn'", Button.class);
    // Kept separately so unbind can still detach the listener after the activity's field has been
    // cleared.
    loginPhoneNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMobileActivity target = this.target;
    // A cleared target marks the bindings as already released, so repeated unbind calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdit = null;
    target.loginPhoneWarnText = null;
    target.loginPhoneNextBtn = null;

    loginPhoneNextBtnView.setOnClickListener(null);
    loginPhoneNextBtnView = null;
  }
}
