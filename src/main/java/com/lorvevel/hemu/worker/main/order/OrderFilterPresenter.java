/*
 * Presenter for the filter screen that forwards each call to an OrderFilterModel built with the
 * same view and with the activity as its context. getOrderList reads the filter url from the view
 * at call time.
 */
package com.lorvevel.hemu.worker.main.order;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

public class OrderFilterPresenter extends BasePresenter<OrderFilterView> {
    Activity activity;
    OrderFilterView view;
    OrderFilterModel model;

    public OrderFilterPresenter(Activity activity, OrderFilterView view) {
        this.view = view;
        this.activity = activity;
        this.model = new OrderFilterModel(view, activity);
    }

    /*
    * 获取服务内容
    * */
    public void getCompanyServices() {
        model.getCompanyServices();
    }

    /**
     * 获取订单数据
     * @param page page
     */
    public void getOrderList(String page) {
        // The url is read fresh from the view on each call, and view.getUrl appends the current
        // params to its stored url each time.
        String url = view.getUrl();
        model.getOrderListByFilter(url, page);
    }
}
