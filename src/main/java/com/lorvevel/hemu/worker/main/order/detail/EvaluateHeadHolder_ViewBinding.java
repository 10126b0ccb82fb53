/*
 * ButterKnife binding for EvaluateHeadHolder. The constructor finds the two views by id in the row
 * view and stores them in the holder's fields, and unbind clears them.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class EvaluateHeadHolder_ViewBinding implements Unbinder {
  private EvaluateHeadHolder target;

  @UiThread
  public EvaluateHeadHolder_ViewBinding(EvaluateHeadHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up when the row is bound.
    target.detailEvaluateStar = Utils.findRequiredViewAsType(source, R.id.detail_evaluate_star, "field 'detailEvaluateStar'", RatingBar.class);
    target.detailEvaluateStarText = Utils.findRequiredViewAsType(source, R.id.detail_evaluate_star_text, "field 'detailEvaluateStarText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateHeadHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailEvaluateStar = null;
    target.detailEvaluateStarText = null;
  }
}
