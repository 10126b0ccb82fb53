/*
 * Binds HandleOrderActivity's annotated fields to views found under a root view and sends the
 * clicks of the three row layouts to onViewClicked. unbind undoes all of this.
 * Utils.findRequiredView fails when an id is absent. The three row views are kept in
 * view2131689735, view2131689737 and view2131689739 so that unbind can detach their listeners.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;

public class HandleOrderActivity_ViewBinding implements Unbinder {
  private HandleOrderActivity target;

  private View view2131689735;

  private View view2131689737;

  private View view2131689739;

  @UiThread
  public HandleOrderActivity_ViewBinding(HandleOrderActivity target) {
    // With no root given, the lookup starts at the activity window's decor view, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleOrderActivity_ViewBinding(final HandleOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.isHandle = Utils.findRequiredViewAsType(source, R.id.is_handle, "field 'isHandle'", TextView.class);
    // Each clickable row is looked up once, cast to RelativeLayout for its field, and kept so its
    // listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.is_handle_layout, "field 'isHandleLayout' and method 'onViewClicked'");
    target.isHandleLayout = Utils.castView(view, R.id.is_handle_layout, "field 'isHandleLayout'", RelativeLayout.class);
    view2131689735 = view;
    // DebouncingOnClickListener ignores a click that follows too closely after the previous one,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.support = Utils.findRequiredViewAsType(source, R.id.support, "field 'support'", TextView.class);
    view = Utils.findRequiredView(source, R.id.support_layout, "field 'supportLayout' and method 'onViewClicked'");
    target.supportLayout = Utils.castView(view, R.id.support_layout, "field 'supportLayout'", RelativeLayout.class);
    view2131689737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handleRefuseContent = Utils.findRequiredViewAsType(source, R.id.handle_refuse_content, "field 'handleRefuseContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.handle_refuse_layout, "field 'handleRefuseLayout' and method 'onViewClicked'");
    target.handleRefuseLayout = Utils.castView(view, R.id.handle_refuse_layout, "field 'handleRefuseLayout'", RelativeLayout.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleOrderActivity target = this.target;
    // Because target is cleared by the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.isHandle = null;
    target.isHandleLayout = null;
    target.support = null;
    target.supportLayout = null;
    target.handleRefuseContent = null;
    target.handleRefuseLayout = null;

    // Removing the listeners drops their references to the activity, so its former views no longer
    // hold it.
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
  }
}
