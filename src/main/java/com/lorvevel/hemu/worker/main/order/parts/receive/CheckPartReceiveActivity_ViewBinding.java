/*
 * Binds the eight annotated views of CheckPartReceiveActivity to its fields and attaches the click
 * handler for the courier row; unbind undoes both. The one-argument constructor binds against the
 * window's decor view, so it must run after the content view is set. The courier row's view is
 * kept in checkExpressLayoutView so unbind can remove its listener. The other views only need
 * their fields cleared.
 */
package com.lorvevel.hemu.worker.main.order.parts.receive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class CheckPartReceiveActivity_ViewBinding implements Unbinder {
  private CheckPartReceiveActivity target;

  /**
   * Held only so unbind can detach the click listener that this binding installed.
   */
  private View checkExpressLayoutView;

  @UiThread
  public CheckPartReceiveActivity_ViewBinding(CheckPartReceiveActivity target) {
    // Searches the whole window, so every id below must be in the layout already set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPartReceiveActivity_ViewBinding(final CheckPartReceiveActivity target,
          View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.checkExpressTv = Utils.findRequiredViewAsType(source, R.id.check_express_tv, "field 'checkExpressTv'", TextView.class);
    target.checkExpressValue = Utils.findRequiredViewAsType(source, R.id.check_express_value, "field 'checkExpressValue'", TextView.class);
    // Looked up once as a plain View so the same instance serves both the field and the click
    // handler; the message names both if the id is missing.
    view = Utils.findRequiredView(source, R.id.check_express_layout, "field 'checkExpressLayout' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a RelativeLayout.
    target.checkExpressLayout = Utils.castView(view, R.id.check_express_layout, "field 'checkExpressLayout'", RelativeLayout.class);
    checkExpressLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs after the
    // previous one, so rapid taps open the courier picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.feePriceTv = Utils.findRequiredViewAsType(source, R.id.fee_price_tv, "field 'feePriceTv'", TextView.class);
    target.checkExpressNoEt = Utils.findRequiredViewAsType(source, R.id.check_express_no_et, "field 'checkExpressNoEt'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.checkReceiveAddressEt = Utils.findRequiredViewAsType(source, R.id.check_receive_address_et, "field 'checkReceiveAddressEt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPartReceiveActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.checkExpressTv = null;
    target.checkExpressValue = null;
    target.checkExpressLayout = null;
    target.feePriceTv = null;
    target.checkExpressNoEt = null;
    target.textView = null;
    target.checkReceiveAddressEt = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // handler.
    checkExpressLayoutView.setOnClickListener(null);
    checkExpressLayoutView = null;
  }
}
