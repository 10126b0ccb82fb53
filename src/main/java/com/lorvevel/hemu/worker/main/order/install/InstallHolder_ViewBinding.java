/*
 * Sets an InstallHolder's title to the install_title TextView under the row view, throwing if that
 * view is absent, and clears it on unbind. A second unbind throws because target is nulled on the
 * first.
 */
package com.lorvevel.hemu.worker.main.order.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class InstallHolder_ViewBinding implements Unbinder {
  private InstallHolder target;

  @UiThread
  public InstallHolder_ViewBinding(InstallHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.install_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
