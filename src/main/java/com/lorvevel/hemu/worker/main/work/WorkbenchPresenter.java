/*
 * Thin presenter that builds a WorkbenchModel around the same view and activity and forwards
 * getPlatform to it. Results go from the model straight to the view.
 */
package com.lorvevel.hemu.worker.main.work;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

public class WorkbenchPresenter extends BasePresenter<WorkbenchView> {
    WorkbenchView view;
    WorkbenchModel model;
    Activity activity;
    public WorkbenchPresenter(Activity activity, WorkbenchView view) {
        this.view = view;
        this.activity = activity;

        model = new WorkbenchModel(view, activity);
    }

    public void getPlatform(){
        model.getPlatform();
    }

}
