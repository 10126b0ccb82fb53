/*
 * Fills ChooseClientActivity's annotated view fields from a root view and clears them again in
 * unbind. No listeners are attached here, so unbinding only nulls the fields; a second unbind
 * throws.
 */
package com.lorvevel.hemu.worker.main.order.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.GTitleBar;
import com.lorvevel.hemu.worker.widget.LoadMoreFooterView;
import com.lorvevel.hemu.worker.widget.RefreshHeaderView;
import com.lorvevel.hemu.worker.widget.SearchEditText;

public class ChooseClientActivity_ViewBinding implements Unbinder {
    private ChooseClientActivity target;

    @UiThread
    public ChooseClientActivity_ViewBinding(ChooseClientActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseClientActivity_ViewBinding(ChooseClientActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the layout lacks the id or the view has a different type
        // than the field.
        target.chooseClientSearch = Utils.findRequiredViewAsType(source, R.id.choose_client_search, "field 'chooseClientSearch'", SearchEditText.class);
        // The recycler is bound by the id swipe_target, not by an id matching its field name.
        target.chooseClientRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'chooseClientRecycler'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
        target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
        target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // A plain lookup with no type check, since the field is a bare View.
        target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseClientActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call hits the check above.
        this.target = null;

        target.chooseClientSearch = null;
        target.chooseClientRecycler = null;
        target.titleBar = null;
        target.swipeRefreshHeader = null;
        target.swipeLoadMoreFooter = null;
        target.swipeToLoadLayout = null;
        target.emptyView = null;
    }
}
