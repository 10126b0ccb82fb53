/*
 * Binding class for the region row: it finds the name TextView in the source view and assigns it
 * to the holder, and unbind clears that field again.
 */
package com.lorvevel.hemu.worker.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class RegionSelectRecyclerViewHolder_ViewBinding implements Unbinder {
  private RegionSelectRecyclerViewHolder target;

  @UiThread
  public RegionSelectRecyclerViewHolder_ViewBinding(RegionSelectRecyclerViewHolder target,
      View source) {
    this.target = target;

    target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionSelectRecyclerViewHolder target = this.target;
    // Because target is set to null on the first unbind, a second call fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewName = null;
  }
}
