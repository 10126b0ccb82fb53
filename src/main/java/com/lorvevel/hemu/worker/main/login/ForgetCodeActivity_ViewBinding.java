/*
 * Wires ForgetCodeActivity's annotated fields to views found under a root view, routes clicks on
 * the submit button to onViewClicked, and undoes all of this in unbind.
 */
package com.lorvevel.hemu.worker.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GEditText;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class ForgetCodeActivity_ViewBinding implements Unbinder {
  private ForgetCodeActivity target;

  private View view2131689734;

  @UiThread
  public ForgetCodeActivity_ViewBinding(ForgetCodeActivity target) {
    // Uses the window's decor view as the root, so every bound view must already exist in the
    // layout set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetCodeActivity_ViewBinding(final ForgetCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails here rather than later with a null field.
    target.forgetMobileEt = Utils.findRequiredViewAsType(source, R.id.forget_mobile_et, "field 'forgetMobileEt'", GEditText.class);
    target.forgetCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_code_et, "field 'forgetCodeEt'", GEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_mobile_submit, "field 'forgetMobileSubmit' and method 'onViewClicked'");
    target.forgetMobileSubmit = Utils.castView(view, R.id.forget_mobile_submit, "field 'forgetMobileSubmit'", Button.class);
    view2131689734 = view;
    // Debouncing drops a second tap that arrives in quick succession, which keeps one press from
    // submitting the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetCodeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetMobileEt = null;
    target.forgetCodeEt = null;
    target.forgetMobileSubmit = null;
    target.titleBar = null;

    view2131689734.setOnClickListener(null);
    view2131689734 = null;
  }
}
