/*
 * Thin presenter that creates an ExpressListModel with the same view and activity, and passes the
 * company-list request on to it.
 */
package com.lorvevel.hemu.worker.main.order.express;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

public class ExpressListPresenter extends BasePresenter<ExpressListView> {

    ExpressListView view;
    Activity activity;
    ExpressListModel model;

    public ExpressListPresenter(Activity activity, ExpressListView view) {
        this.view = view;
        this.activity = activity;
        model = new ExpressListModel(view, activity);
    }

    public void getCompanyExpress() {
        model.getCompanyExpress();
    }
}
