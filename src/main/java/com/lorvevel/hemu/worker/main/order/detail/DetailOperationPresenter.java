/*
 * Thin presenter for the order-detail actions. It builds a DetailOperationModel from the view and
 * the Activity, used as the Context, and each method passes its id straight to the model method of
 * the same name. Results reach the view through the model's callbacks, not through this class.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

public class DetailOperationPresenter extends BasePresenter<DetailOperationView> {
    DetailOperationModel model;
    Activity activity;
    DetailOperationView view;

    public DetailOperationPresenter(Activity activity, DetailOperationView view) {
        this.view = view;
        this.activity = activity;
        model = new DetailOperationModel(view, activity);
    }

    public void backConfirm(String partId) {
        model.backConfirm(partId);
    }

    public void workerConfirm(String partId) {
        model.workerConfirm(partId);
    }

    public void delPart(String partId) {
        model.delPart(partId);
    }

    public void delProject(String id) {
        model.delProject(id);
    }

    public void delFee(String id) {
        model.delFee(id);
    }
}
