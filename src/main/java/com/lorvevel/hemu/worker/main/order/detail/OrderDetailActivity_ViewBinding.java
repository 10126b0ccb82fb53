/*
 * Connects the views of OrderDetailActivity's layout to the activity's fields and sends clicks on
 * eleven of those views to the activity's single onViewClicked handler. The constructor looks up
 * each view by id under a root view and checks its type. It then assigns the view to the matching
 * activity field. For each clickable view it also keeps a private reference and attaches a
 * debouncing click listener. unbind undoes all of this: it nulls the activity's fields and
 * detaches every listener, and it may run only once per binding.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.MyViewPager;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, cleared by unbind; a null value here means the bindings were already
   * released, and a second unbind throws on that.
   */
  private OrderDetailActivity target;

  /**
   * This field and the ten like it below keep each clickable view so unbind can detach exactly the
   * listeners the constructor attached; there is one for every setOnClickListener call in the
   * constructor.
   */
  private View view2131689762;

  private View view2131689764;

  private View view2131689772;

  private View view2131689776;

  private View view2131689751;

  private View view2131689770;

  private View view2131689774;

  private View view2131689758;

  private View view2131689787;

  private View view2131689766;

  private View view2131689753;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set; otherwise the required lookups below fail.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, and the message
   * quotes the description string naming the field or method. Fields bound before the failing
   * lookup stay assigned.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable lookup; each result is copied into its own view
    // field before the next reassignment.
    View view;
    // The view is looked up untyped and then cast, because the plain View is also needed for the
    // private field and the listener.
    view = Utils.findRequiredView(source, R.id.detail_client_name, "field 'detailClientName' and method 'onViewClicked'");
    target.detailClientName = Utils.castView(view, R.id.detail_client_name, "field 'detailClientName'", TextView.class);
    view2131689762 = view;
    // The anonymous listener captures the final target, so the activity stays reachable from this
    // view until unbind removes the listener. ButterKnife's debouncing listener suppresses rapid
    // repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself, so onViewClicked must tell the
        // cases apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a single typed lookup and no listener, so unbind only has to null
    // their fields.
    target.detailClientNameValue = Utils.findRequiredViewAsType(source, R.id.detail_client_name_value, "field 'detailClientNameValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_client_mobile, "field 'detailClientMobile' and method 'onViewClicked'");
    target.detailClientMobile = Utils.castView(view, R.id.detail_client_mobile, "field 'detailClientMobile'", TextView.class);
    view2131689764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", TextView.class);
    target.detailAddressValue = Utils.findRequiredViewAsType(source, R.id.detail_address_value, "field 'detailAddressValue'", TextView.class);
    target.detailProduct = Utils.findRequiredViewAsType(source, R.id.detail_product, "field 'detailProduct'", TextView.class);
    target.detailProductValue = Utils.findRequiredViewAsType(source, R.id.detail_product_value, "field 'detailProductValue'", TextView.class);
    target.detailAllot = Utils.findRequiredViewAsType(source, R.id.detail_allot, "field 'detailAllot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_allot_value, "field 'detailAllotValue' and method 'onViewClicked'");
    target.detailAllotValue = Utils.castView(view, R.id.detail_allot_value, "field 'detailAllotValue'", TextView.class);
    view2131689772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailAllotCall = Utils.findRequiredViewAsType(source, R.id.detail_allot_call, "field 'detailAllotCall'", TextView.class);
    target.detailAppoint = Utils.findRequiredViewAsType(source, R.id.detail_appoint, "field 'detailAppoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_appoint_value, "field 'detailAppointValue' and method 'onViewClicked'");
    target.detailAppointValue = Utils.castView(view, R.id.detail_appoint_value, "field 'detailAppointValue'", TextView.class);
    view2131689776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailAppointCall = Utils.findRequiredViewAsType(source, R.id.detail_appoint_call, "field 'detailAppointCall'", TextView.class);
    target.detailState = Utils.findRequiredViewAsType(source, R.id.detail_state, "field 'detailState'", TextView.class);
    target.detailStateValue = Utils.findRequiredViewAsType(source, R.id.detail_state_value, "field 'detailStateValue'", TextView.class);
    target.detailServiceContent = Utils.findRequiredViewAsType(source, R.id.detail_service_content, "field 'detailServiceContent'", TextView.class);
    target.detailServiceContentValue = Utils.findRequiredViewAsType(source, R.id.detail_service_content_value, "field 'detailServiceContentValue'", TextView.class);
    target.detailOrderNo = Utils.findRequiredViewAsType(source, R.id.detail_order_no, "field 'detailOrderNo'", TextView.class);
    target.detailOrderState = Utils.findRequiredViewAsType(source, R.id.detail_order_state, "field 'detailOrderState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_bottom_btn, "field 'detailBottomBtn' and method 'onViewClicked'");
    target.detailBottomBtn = Utils.castView(view, R.id.detail_bottom_btn, "field 'detailBottomBtn'", Button.class);
    view2131689751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    view = Utils.findRequiredView(source, R.id.detail_allot_layout, "field 'detailAllotLayout' and method 'onViewClicked'");
    target.detailAllotLayout = Utils.castView(view, R.id.detail_allot_layout, "field 'detailAllotLayout'", RelativeLayout.class);
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_appoint_layout, "field 'detailAppointLayout' and method 'onViewClicked'");
    target.detailAppointLayout = Utils.castView(view, R.id.detail_appoint_layout, "field 'detailAppointLayout'", RelativeLayout.class);
    view2131689774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.DetailServiceInfoValue = Utils.findRequiredViewAsType(source, R.id.detail_service_info_value, "field 'DetailServiceInfoValue'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.detail_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.detailBookValue = Utils.findRequiredViewAsType(source, R.id.detail_book_value, "field 'detailBookValue'", TextView.class);
    target.detailBookChoose = Utils.findRequiredViewAsType(source, R.id.detail_book_choose, "field 'detailBookChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_book_layout, "field 'detailBookLayout' and method 'onViewClicked'");
    target.detailBookLayout = Utils.castView(view, R.id.detail_book_layout, "field 'detailBookLayout'", RelativeLayout.class);
    view2131689758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailBook = Utils.findRequiredViewAsType(source, R.id.detail_book, "field 'detailBook'", TextView.class);
    target.detailBuyTime = Utils.findRequiredViewAsType(source, R.id.detail_buy_time, "field 'detailBuyTime'", TextView.class);
    target.detailBuyTimeLayout = Utils.findRequiredViewAsType(source, R.id.detail_buy_time_layout, "field 'detailBuyTimeLayout'", RelativeLayout.class);
    target.detailBuyTimeValue = Utils.findRequiredViewAsType(source, R.id.detail_buy_time_value, "field 'detailBuyTimeValue'", TextView.class);
    target.detailTab = Utils.findRequiredViewAsType(source, R.id.detail_tab, "field 'detailTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.detail_pager, "field 'viewPager'", MyViewPager.class);
    // The field name does not match the id here; search for R.id.detail_open_close when tracing
    // this view's clicks.
    view = Utils.findRequiredView(source, R.id.detail_open_close, "field 'taggleImage' and method 'onViewClicked'");
    target.taggleImage = Utils.castView(view, R.id.detail_open_close, "field 'taggleImage'", ImageView.class);
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.detail_expand_layout, "field 'expandLayout'", LinearLayout.class);
    // Bound for clicks only: the activity gets no field for this view, and only the private
    // reference below keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.detail_map, "method 'onViewClicked'");
    view2131689766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also click-only, like the map view above; a click arrives in onViewClicked with this
    // layout's id.
    view = Utils.findRequiredView(source, R.id.detail_order_no_layout, "method 'onViewClicked'");
    view2131689753 = view;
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
    // The target is read into a local before the field is nulled, so the statements below still
    // reach the activity.
    OrderDetailActivity target = this.target;
    // Rejects a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view hierarchy be collected even if the
    // activity object is kept longer.
    target.detailClientName = null;
    target.detailClientNameValue = null;
    target.detailClientMobile = null;
    target.detailAddress = null;
    target.detailAddressValue = null;
    target.detailProduct = null;
    target.detailProductValue = null;
    target.detailAllot = null;
    target.detailAllotValue = null;
    target.detailAllotCall = null;
    target.detailAppoint = null;
    target.detailAppointValue = null;
    target.detailAppointCall = null;
    target.detailState = null;
    target.detailStateValue = null;
    target.detailServiceContent = null;
    target.detailServiceContentValue = null;
    target.detailOrderNo = null;
    target.detailOrderState = null;
    target.detailBottomBtn = null;
    target.titleBar = null;
    target.detailAllotLayout = null;
    target.detailAppointLayout = null;
    target.DetailServiceInfoValue = null;
    target.refreshLayout = null;
    target.detailBookValue = null;
    target.detailBookChoose = null;
    target.detailBookLayout = null;
    target.detailBook = null;
    target.detailBuyTime = null;
    target.detailBuyTimeLayout = null;
    target.detailBuyTimeValue = null;
    target.detailTab = null;
    target.viewPager = null;
    target.taggleImage = null;
    target.expandLayout = null;

    // Removing each listener breaks the link from the view to the anonymous listener, and so to
    // the activity. The private reference is then nulled as well.
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689764.setOnClickListener(null);
    view2131689764 = null;
    view2131689772.setOnClickListener(null);
    view2131689772 = null;
    view2131689776.setOnClickListener(null);
    view2131689776 = null;
    view2131689751.setOnClickListener(null);
    view2131689751 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131689774.setOnClickListener(null);
    view2131689774 = null;
    view2131689758.setOnClickListener(null);
    view2131689758 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;
    view2131689766.setOnClickListener(null);
    view2131689766 = null;
    view2131689753.setOnClickListener(null);
    view2131689753 = null;
  }
}
