/*
 * Finds the holder's four TextViews under the row view by id and stores them in its fields; unbind
 * nulls them again and throws if called a second time. No click listeners are set here, since the
 * holder attaches its own row listener in setContent.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class AllotListHolder_ViewBinding implements Unbinder {
  private AllotListHolder target;

  @UiThread
  public AllotListHolder_ViewBinding(AllotListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view found is not a TextView.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'itemName'", TextView.class);
    target.siteAddress = Utils.findRequiredViewAsType(source, R.id.site_address, "field 'siteAddress'", TextView.class);
    target.siteMobile = Utils.findRequiredViewAsType(source, R.id.site_mobile, "field 'siteMobile'", TextView.class);
    target.siteCats = Utils.findRequiredViewAsType(source, R.id.site_cats, "field 'siteCats'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.siteAddress = null;
    target.siteMobile = null;
    target.siteCats = null;
  }
}
