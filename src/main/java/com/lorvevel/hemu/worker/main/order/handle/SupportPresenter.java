/*
 * Reads the page number from the view when getSupport is called and asks a SupportModel, which
 * shares the same view, to fetch that page.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

public class SupportPresenter extends BasePresenter<SupportView> {
    SupportView view;
    SupportModel model;
    Activity activity;

    public SupportPresenter(Activity activity, SupportView view) {
        this.view = view;
        this.activity = activity;
        this.model = new SupportModel(view, activity);
    }

    public void getSupport(){

        String page_no = view.getPage();

        model.getSupport(page_no);
    }
}
