/*
 * Finds an InstallMethodActivity's title bar, tab layout and pager by id, stores them in its
 * fields, and nulls them on unbind. Each lookup is required and throws if the id is missing or the
 * view has another type.
 */
package com.lorvevel.hemu.worker.main.order.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class InstallMethodActivity_ViewBinding implements Unbinder {
  private InstallMethodActivity target;

  @UiThread
  public InstallMethodActivity_ViewBinding(InstallMethodActivity target) {
    // Searches the window's decor view, so it must run after setContentView has put the layout
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallMethodActivity_ViewBinding(InstallMethodActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.installTab = Utils.findRequiredViewAsType(source, R.id.install_tab, "field 'installTab'", TabLayout.class);
    target.installVp = Utils.findRequiredViewAsType(source, R.id.install_vp, "field 'installVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallMethodActivity target = this.target;
    // Nulled before the fields so that a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.installTab = null;
    target.installVp = null;
  }
}
