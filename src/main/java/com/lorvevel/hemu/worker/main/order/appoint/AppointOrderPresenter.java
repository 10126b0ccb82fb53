/*
 * Turns the screen's actions into request parameters for AppointOrderModel: a worker search
 * filtered by site, and a dispatch of the screen's order to a site.
 */
package com.lorvevel.hemu.worker.main.order.appoint;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AppointOrderPresenter extends BasePresenter<AppointOrderView> {
    AppointOrderView view;
    Activity activity;
    AppointOrderModel model;

    public AppointOrderPresenter(Activity activity, AppointOrderView view) {
        this.view = view;
        this.activity = activity;
        this.model = new AppointOrderModel(view, activity);
    }

    /**
     * Builds {type=worker, site_id=...}; a null site_id is stored as a null value, which HashMap
     * permits.
     */
    public void searchWorker(String site_id) {
        Map<String,String> params = new HashMap<>();
        params.put("type","worker");
        params.put("site_id",site_id);
        model.searchWorker(params);
    }

    /**
     * Hands the order to the site itself (flag -1) rather than to one of its workers.
     */
    public void dispatchOrder(String site_id) {
        // The order id is read from the view at call time, so it is the one taken from the intent
        // when the screen started.
        Map<String,String> params = new HashMap<>();
        params.put("site_id",site_id);
        model.dispatchOrder(view.getOrderId(), params, -1);
    }
}
