/*
 * Butter Knife view binding for DetailOperationFragment. The constructor looks up each required
 * view in the inflated source and writes it into the fragment's fields. For five of those views it
 * also attaches a debouncing click listener that forwards to onViewClicked. The clickable views
 * are kept in this object so unbind can detach their listeners. unbind may run once, since a
 * second call throws once target has been cleared.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.worker.R;

public class DetailOperationFragment_ViewBinding implements Unbinder {
  private DetailOperationFragment target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners; the fragment's
   * own fields are only nulled.
   */
  private View installMethodLayoutView;
  private View partsLayoutView;
  private View photosLayoutView;
  private View contactMerchantMobileView;
  private View dealInfoLayoutView;

  @UiThread
  public DetailOperationFragment_ViewBinding(final DetailOperationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description when the id is missing or the view
    // has another type, so every id here must exist in the inflated layout.
    target.addOrderClientName = Utils.findRequiredViewAsType(source, R.id.add_order_client_name, "field 'addOrderClientName'", TextView.class);
    // The view is fetched untyped first so the same reference can be cast into the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.detail_install_method_layout, "field 'detailInstallMethodLayout' and method 'onViewClicked'");
    target.detailInstallMethodLayout = Utils.castView(view, R.id.detail_install_method_layout, "field 'detailInstallMethodLayout'", RelativeLayout.class);
    installMethodLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailApplyPartsParent = Utils.findRequiredViewAsType(source, R.id.detail_apply_parts_parent, "field 'detailApplyPartsParent'", LinearLayout.class);
    target.detailPartsTotalLayout = Utils.findRequiredViewAsType(source, R.id.detail_parts_total_layout, "field 'detailPartsTotalLayout'", RelativeLayout.class);
    target.detailPartsTotal = Utils.findRequiredViewAsType(source, R.id.detail_parts_total, "field 'detailPartsTotal'", TextView.class);
    target.addDealInfoName = Utils.findRequiredViewAsType(source, R.id.add_deal_info_name, "field 'addDealInfoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_deal_info_layout, "field 'detailDealInfoLayout' and method 'onViewClicked'");
    target.detailDealInfoLayout = Utils.castView(view, R.id.detail_deal_info_layout, "field 'detailDealInfoLayout'", RelativeLayout.class);
    dealInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photos layout is wired to onViewClicked like the other four clickable views.
    view = Utils.findRequiredView(source, R.id.detail_photos_layout, "field 'detailPhotosLayout' and method 'onViewClicked'");
    target.detailPhotosLayout = Utils.castView(view, R.id.detail_photos_layout, "field 'detailPhotosLayout'", RelativeLayout.class);
    photosLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.worker_upload_recycler, "field 'recyclerView'", RecyclerView.class);
    target.detailContactMerchantLayout = Utils.findRequiredViewAsType(source, R.id.detail_contact_merchant_layout, "field 'detailContactMerchantLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_contact_merchant_mobile, "field 'detailContactMerchantMobile' and method 'onViewClicked'");
    target.detailContactMerchantMobile = Utils.castView(view, R.id.detail_contact_merchant_mobile, "field 'detailContactMerchantMobile'", TextView.class);
    contactMerchantMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailTotal = Utils.findRequiredViewAsType(source, R.id.order_detail_total, "field 'detailTotal'", TextView.class);
    target.arrowRight = Utils.findRequiredViewAsType(source, R.id.temp_right_arrow, "field 'arrowRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_parts_btn, "field 'selectPartsBtn' and method 'onViewClicked'");
    target.selectPartsBtn = Utils.castView(view, R.id.select_parts_btn, "field 'selectPartsBtn'", TextView.class);
    // The apply parts button's view is stored under partsLayoutView.
    partsLayoutView = view;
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
    DetailOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addOrderClientName = null;
    target.detailInstallMethodLayout = null;
    target.detailApplyPartsParent = null;
    target.detailPartsTotalLayout = null;
    target.detailPartsTotal = null;
    target.addDealInfoName = null;
    target.detailDealInfoLayout = null;
    target.detailPhotosLayout = null;
    target.recyclerView = null;
    target.detailContactMerchantLayout = null;
    target.detailContactMerchantMobile = null;
    target.detailTotal = null;
    target.arrowRight = null;
    target.selectPartsBtn = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // fragment.
    installMethodLayoutView.setOnClickListener(null);
    installMethodLayoutView = null;
    dealInfoLayoutView.setOnClickListener(null);
    dealInfoLayoutView = null;
    photosLayoutView.setOnClickListener(null);
    photosLayoutView = null;
    contactMerchantMobileView.setOnClickListener(null);
    contactMerchantMobileView = null;
    partsLayoutView.setOnClickListener(null);
    partsLayoutView = null;
  }
}
