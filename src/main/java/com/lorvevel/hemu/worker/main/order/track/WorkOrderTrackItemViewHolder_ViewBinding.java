/*
 * Wires WorkOrderTrackItemViewHolder's connector line and three text views to their ids in the row
 * layout and nulls them again on unbind.
 */
package com.lorvevel.hemu.worker.main.order.track;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class WorkOrderTrackItemViewHolder_ViewBinding implements Unbinder {
  private WorkOrderTrackItemViewHolder target;

  @UiThread
  public WorkOrderTrackItemViewHolder_ViewBinding(WorkOrderTrackItemViewHolder target, View source) {
    this.target = target;

    // The connector is looked up as a plain View, so any view type is accepted; the text fields
    // must be TextViews.
    target.viewLongline = Utils.findRequiredView(source, R.id.view_longline, "field 'viewLongline'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textview_time, "field 'textViewTime'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textview_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderTrackItemViewHolder target = this.target;
    // Guards against a second unbind: after the first one target is null, so this throws instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLongline = null;
    target.textViewTitle = null;
    target.textViewTime = null;
    target.textViewContent = null;
  }
}
