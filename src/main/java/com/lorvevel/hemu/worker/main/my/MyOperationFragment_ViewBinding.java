/*
 * Binds the six views of `MyOperationFragment` from an inflated view and clears them again. The
 * constructor looks up each annotated field's view by id in `source` and assigns it. `unbind`
 * nulls those same fields and can run only once per instance.
 */
package com.lorvevel.hemu.worker.main.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class MyOperationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. It is set to null by `unbind`, which marks the binding as
   * cleared.
   */
  private MyOperationFragment target;

  @UiThread
  public MyOperationFragment_ViewBinding(MyOperationFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing from `source` or the view is not the
    // given class. The quoted field name is used in that error message.
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textview_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textview_company_name, "field 'textViewCompanyName'", TextView.class);
    target.linearLayoutSerSetting = Utils.findRequiredViewAsType(source, R.id.linearlayout_ser_setting, "field 'linearLayoutSerSetting'", LinearLayout.class);
    target.linearLayoutSupport = Utils.findRequiredViewAsType(source, R.id.linearlayout_support, "field 'linearLayoutSupport'", LinearLayout.class);
    target.linearLayoutFeedback = Utils.findRequiredViewAsType(source, R.id.linearlayout_feedback, "field 'linearLayoutFeedback'", LinearLayout.class);
    target.linearLayoutAbout = Utils.findRequiredViewAsType(source, R.id.linearlayout_about, "field 'linearLayoutAbout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOperationFragment target = this.target;
    if (target == null) {
      // A second call fails here because `target` was set to null by the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before its fields, so a repeat call is rejected even if nulling the
    // fields were to fail.
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment object
    // lives on.
    target.textViewUserName = null;
    target.textViewCompanyName = null;
    target.linearLayoutSerSetting = null;
    target.linearLayoutSupport = null;
    target.linearLayoutFeedback = null;
    target.linearLayoutAbout = null;
  }
}
