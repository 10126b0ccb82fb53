/*
 * Connects the order list screen to its model. Each request reads the current URL from the view
 * and forwards it with the page number as text, so page 2 is sent as "2".
 */
package com.lorvevel.hemu.worker.main.order;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

public class OrderListPresenter extends BasePresenter<OrderListView> {

    Activity activity;
    OrderListView view;
    OrderListModel model;
    public OrderListPresenter(Activity activity, OrderListView view) {
        this.view = view;
        this.activity = activity;
        // The model gets the same view, so results reach finishData directly without coming back
        // through this presenter.
        model=new OrderListModel(view,activity);
    }

    public void getOrderList(int page ) {
        String url= view.getUrl();
        model.getOrderList(url,page+"");
    }

}
