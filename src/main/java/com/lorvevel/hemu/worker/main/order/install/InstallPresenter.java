/*
 * Collects page, product id and type from the view at call time and forwards them to an
 * InstallModel built with the same view and activity.
 */
package com.lorvevel.hemu.worker.main.order.install;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

public class InstallPresenter extends BasePresenter<InstallView> {
    InstallView view;
    InstallModel model;
    Activity activity;

    public InstallPresenter(Activity activity, InstallView view) {
        this.view = view;
        this.activity = activity;
        this.model = new InstallModel(view, activity);
    }

    public void getInstallMethod(){

        // These are read afresh on each call, so the fragment sets page before calling.
        String pageNo = view.getPage();
        String product_id = view.getProductId();
        String type = view.getType();

        model.getInstallMethod(product_id, type, pageNo);
    }
}
