/*
 * Links ThirdListActivity to ThirdListModel: each getThirdList call reads the current page from
 * the view and asks the model to fetch that page.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

public class ThirdListPresenter extends BasePresenter<ThirdListView> {
    ThirdListView view;
    Activity activity;
    ThirdListModel model;

    public ThirdListPresenter(Activity activity, ThirdListView view) {
        this.view = view;
        this.activity = activity;
        this.model = new ThirdListModel(view, activity);
    }

    /**
     * Takes no argument, so callers must update the view's page before calling.
     */
    public void getThirdList() {
        String page = view.getPage();
        model.getThirdList(page);
    }
}
