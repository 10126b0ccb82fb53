/*
 * Fills the activity's title bar and list fields from its layout and clears them again on unbind,
 * which may run only once per binding.
 */
package com.lorvevel.hemu.worker.main.order.track;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class WorkOrderTrackActivity_ViewBinding implements Unbinder {
  private WorkOrderTrackActivity target;

  @UiThread
  public WorkOrderTrackActivity_ViewBinding(WorkOrderTrackActivity target) {
    // Views are looked up in the window's decor view, so setContentView must have run first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderTrackActivity_ViewBinding(WorkOrderTrackActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type.
    target.gtitlebarTitle = Utils.findRequiredViewAsType(source, R.id.gtitlebar_title, "field 'gtitlebarTitle'", GTitleBar.class);
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gtitlebarTitle = null;
    target.recyclerviewList = null;
  }
}
