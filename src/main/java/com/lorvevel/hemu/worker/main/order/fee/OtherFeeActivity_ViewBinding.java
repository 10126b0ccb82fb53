/*
 * Connects OtherFeeActivity's view fields to the views in its layout by id, checking each view's
 * type, and routes clicks on the fee type row to onViewClicked. The single-argument constructor
 * binds against the activity's window decor view. unbind reverses all of this: it nulls every
 * bound field, removes the click listener and drops its own references, and it may run only once.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class OtherFeeActivity_ViewBinding implements Unbinder {
  private OtherFeeActivity target;

  /**
   * Kept so that unbind can remove the click listener attached to this view.
   */
  private View feeTypeLayoutView;

  @UiThread
  public OtherFeeActivity_ViewBinding(OtherFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherFeeActivity_ViewBinding(final OtherFeeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.feeTypeValue = Utils.findRequiredViewAsType(source, R.id.fee_type_value, "field 'feeTypeValue'", TextView.class);
    View view;
    // This view is both the feeTypeLayout field and the click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.fee_type_layout, "field 'feeTypeLayout' and method 'onViewClicked'");
    target.feeTypeLayout = Utils.castView(view, R.id.fee_type_layout, "field 'feeTypeLayout'", RelativeLayout.class);
    feeTypeLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run,
    // which guards against several launches from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.feePriceTv = Utils.findRequiredViewAsType(source, R.id.fee_price_tv, "field 'feePriceTv'", TextView.class);
    target.feePriceValue = Utils.findRequiredViewAsType(source, R.id.fee_price_value, "field 'feePriceValue'", EditText.class);
    target.feePriceLayout = Utils.findRequiredViewAsType(source, R.id.fee_price_layout, "field 'feePriceLayout'", RelativeLayout.class);
    target.feeInfoEt = Utils.findRequiredViewAsType(source, R.id.fee_info_et, "field 'feeInfoEt'", EditText.class);
    target.feeView1 = Utils.findRequiredViewAsType(source, R.id.fee_view1, "field 'feeView1'", LinearLayout.class);
    target.feePriceValueTv = Utils.findRequiredViewAsType(source, R.id.fee_price_value_tv, "field 'feePriceValueTv'", TextView.class);
    target.feeView2 = Utils.findRequiredViewAsType(source, R.id.fee_view2, "field 'feeView2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFeeActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.feeTypeValue = null;
    target.feeTypeLayout = null;
    target.feePriceTv = null;
    target.feePriceValue = null;
    target.feePriceLayout = null;
    target.feeInfoEt = null;
    target.feeView1 = null;
    target.feePriceValueTv = null;
    target.feeView2 = null;

    // Detaches the listener, since it captures the activity and would otherwise keep a reference
    // to it from the view.
    feeTypeLayoutView.setOnClickListener(null);
    feeTypeLayoutView = null;
  }
}
