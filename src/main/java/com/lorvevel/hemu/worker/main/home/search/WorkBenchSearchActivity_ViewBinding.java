/*
 * Connects WorkBenchSearchActivity's annotated fields to views found by id under a root view,
 * routes the cancel button's clicks to onViewClicked, and undoes all of this in unbind. The
 * constructor must run after the layout is set: every lookup is required and fails with an
 * exception naming the field when its id is absent. unbind may be called once; it clears the view
 * references and the click listener so the activity no longer holds the views.
 */
package com.lorvevel.hemu.worker.main.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;
import com.lorvevel.hemu.worker.widget.SearchEditText;

public class WorkBenchSearchActivity_ViewBinding implements Unbinder {
  private WorkBenchSearchActivity target;

  private View workbenchCancelView;

  @UiThread
  public WorkBenchSearchActivity_ViewBinding(WorkBenchSearchActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkBenchSearchActivity_ViewBinding(final WorkBenchSearchActivity target, View source) {
    this.target = target;

    View view;
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageview_back, "field 'imageViewBack'", ImageView.class);
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'btnReload'", TextView.class);
    target.linearNull = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linearNull'", LinearLayout.class);
    target.workSearchTv = Utils.findRequiredViewAsType(source, R.id.work_search_tv, "field 'workSearchTv'", TextView.class);
    // line is bound as a plain View, so no type is checked for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.workSearchOrder = Utils.findRequiredViewAsType(source, R.id.work_search_order, "field 'workSearchOrder'", CheckBox.class);
    target.workSearchMobile = Utils.findRequiredViewAsType(source, R.id.work_search_mobile, "field 'workSearchMobile'", CheckBox.class);
    target.workSearchConfigLayout = Utils.findRequiredViewAsType(source, R.id.work_search_config_layout, "field 'workSearchConfigLayout'", RelativeLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_order_et, "field 'searchEditText'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.workbench_cancel, "method 'onViewClicked'");
    workbenchCancelView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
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
    WorkBenchSearchActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.btnReload = null;
    target.linearNull = null;
    target.workSearchTv = null;
    target.line = null;
    target.workSearchOrder = null;
    target.workSearchMobile = null;
    target.workSearchConfigLayout = null;
    target.searchEditText = null;

    // Removes the listener, which captures target, so the button no longer keeps the activity
    // reachable.
    workbenchCancelView.setOnClickListener(null);
    workbenchCancelView = null;
  }
}
