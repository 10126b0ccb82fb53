/*
 * Passes order-list requests from the fragment to a HomeFragmentModel built in the constructor,
 * which reports results straight to the view rather than through this presenter.
 */
package com.lorvevel.hemu.worker.main.home;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentView> {
    HomeFragmentView view;
    Activity activity;
    HomeFragmentModel model;

    public HomeFragmentPresenter(Activity activity, HomeFragmentView view) {
        this.view = view;
        this.activity = activity;
        model = new HomeFragmentModel(view, activity);
    }

    public void getOrderList (String page) {
        model.getOrderList(page);
    }

}
