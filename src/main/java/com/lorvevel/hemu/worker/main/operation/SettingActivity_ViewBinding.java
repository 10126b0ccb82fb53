/*
 * Binds the seven views of `SettingActivity` and clears them again. The one-argument constructor
 * binds against the activity's window decor view. The two-argument form looks up each field's view
 * by id in a given root. `unbind` nulls the same fields and works once per instance.
 */
package com.lorvevel.hemu.worker.main.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after `unbind`, which makes a second `unbind` throw.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the window's top-level view, so the lookup covers the whole content set by
    // `setContentView`.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from `source` or the view has another class. The
    // quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.linearlayoutPass = Utils.findRequiredViewAsType(source, R.id.linearlayout_pass, "field 'linearlayoutPass'", LinearLayout.class);
    // `linearlayoutMsg` and `linearlayoutSound` are typed `RelativeLayout`, so the views with
    // these ids must be `RelativeLayout`s despite their names.
    target.linearlayoutMsg = Utils.findRequiredViewAsType(source, R.id.linearlayout_msg, "field 'linearlayoutMsg'", RelativeLayout.class);
    target.linearlayoutSound = Utils.findRequiredViewAsType(source, R.id.linearlayout_sound, "field 'linearlayoutSound'", RelativeLayout.class);
    target.buttonLogout = Utils.findRequiredViewAsType(source, R.id.button_logout, "field 'buttonLogout'", Button.class);
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switchPush'", Switch.class);
    target.switchSound = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'switchSound'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing `target` first turns any repeat call into the exception above.
    this.target = null;

    // Dropping these references lets the view hierarchy be collected while the activity object may
    // still exist.
    target.titleBar = null;
    target.linearlayoutPass = null;
    target.linearlayoutMsg = null;
    target.linearlayoutSound = null;
    target.buttonLogout = null;
    target.switchPush = null;
    target.switchSound = null;
  }
}
