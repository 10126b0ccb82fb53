/*
 * Binds the two views of a RegionSelectActivity into its fields, and clears them again in unbind.
 * The one-argument constructor looks the views up in the activity's window decor view. A second
 * call to unbind throws.
 */
package com.lorvevel.hemu.worker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class RegionSelectActivity_ViewBinding implements Unbinder {
  private RegionSelectActivity target;

  @UiThread
  public RegionSelectActivity_ViewBinding(RegionSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionSelectActivity_ViewBinding(RegionSelectActivity target, View source) {
    this.target = target;

    // The lookup fails at construction with an exception naming the field when the id is missing
    // or the view has a different type.
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewList = null;
    target.titleBar = null;
  }
}
