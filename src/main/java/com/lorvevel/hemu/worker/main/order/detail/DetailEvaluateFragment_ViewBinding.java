/*
 * Fills DetailEvaluateFragment's RecyclerView field from an inflated view and clears it again on
 * unbind. Each binding can be cleared only once.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class DetailEvaluateFragment_ViewBinding implements Unbinder {
    private DetailEvaluateFragment target;

    @UiThread
    public DetailEvaluateFragment_ViewBinding(DetailEvaluateFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field if the layout has no detail_evaluate_content view,
        // or if that view is not a RecyclerView.
        target.detailEvaluateContent = Utils.findRequiredViewAsType(source, R.id.detail_evaluate_content, "field 'detailEvaluateContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailEvaluateFragment target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailEvaluateContent = null;
    }
}
