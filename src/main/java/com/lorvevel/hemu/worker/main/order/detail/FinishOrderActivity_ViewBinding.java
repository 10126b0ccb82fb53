/*
 * ButterKnife binding for FinishOrderActivity. It fills the four view fields by id and wires the
 * result button's click to onViewClicked, and unbind reverses both. The button view is kept in its
 * own field so that unbind can remove the listener after the activity's field has been cleared.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class FinishOrderActivity_ViewBinding implements Unbinder {
  private FinishOrderActivity target;

  private View payResultBtnFailView;

  @UiThread
  public FinishOrderActivity_ViewBinding(FinishOrderActivity target) {
    // The single-argument form binds against the window's decor view, so each id is searched in
    // the whole hierarchy set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishOrderActivity_ViewBinding(final FinishOrderActivity target, View source) {
    this.target = target;

    View view;
    target.payResultTitle = Utils.findRequiredViewAsType(source, R.id.pay_result_title, "field 'payResultTitle'", GTitleBar.class);
    target.payResultIcon = Utils.findRequiredViewAsType(source, R.id.pay_result_icon, "field 'payResultIcon'", ImageView.class);
    target.payResultText = Utils.findRequiredViewAsType(source, R.id.pay_result_text, "field 'payResultText'", TextView.class);
    // The button is looked up once as a plain View and then cast, so the same reference serves the
    // field, the listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.pay_result_btn_fail, "field 'payResultBtnFail' and method 'onViewClicked'");
    target.payResultBtnFail = Utils.castView(view, R.id.pay_result_btn_fail, "field 'payResultBtnFail'", Button.class);
    payResultBtnFailView = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // fast double tap calls onViewClicked once.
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
    FinishOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payResultTitle = null;
    target.payResultIcon = null;
    target.payResultText = null;
    target.payResultBtnFail = null;

    // Removing the listener keeps a click after unbind from calling onViewClicked on the released
    // activity.
    payResultBtnFailView.setOnClickListener(null);
    payResultBtnFailView = null;
  }
}
