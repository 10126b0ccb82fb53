/*
 * Reads the order id, page and chosen project id from ServiceItemView at call time and forwards
 * them to ServiceItemModel, so the view must update its page or selected row before calling in.
 */
package com.lorvevel.hemu.worker.main.order.item;

import android.content.Context;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ServiceItemPresenter extends BasePresenter<ServiceItemView> {
    private ServiceItemView view;
    private Context context;
    private ServiceItemModel model;

    public ServiceItemPresenter(Context context, ServiceItemView view) {
        this.context = context;
        this.view = view;
        model = new ServiceItemModel(context, view);
    }

    public void getServiceProject() {
        String page = view.getPage();
        String orderId = view.getOrderId();
        model.getServiceProject(orderId, page);
    }

    public void applyProject() {
        String orderId = view.getOrderId();
        String id = view.getProjectId();

        Map<String, String> params = new HashMap<>();
        // With no row tapped the id is null, and HashMap stores that null value as is.
        params.put("project_id", id);
        model.applyProject(orderId, params);
    }
}
