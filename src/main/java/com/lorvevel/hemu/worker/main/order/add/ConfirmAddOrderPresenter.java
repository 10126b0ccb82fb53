/*
 * Turns the order details held by the view into a flat string map of request fields and decides
 * whether to create or edit. The model it builds shares the same view, so results bypass the
 * presenter.
 */
package com.lorvevel.hemu.worker.main.order.add;

import android.content.Context;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ConfirmAddOrderPresenter extends BasePresenter<ConfirmAddOrderView>{
    private Context context;
    private ConfirmAddOrderView addOrderView;
    private ConfirmAddOrderModel model;

    public ConfirmAddOrderPresenter(Context context, ConfirmAddOrderView view) {
        this.context = context;
        this.addOrderView = view;
        // The model gets the view directly, so finishData is called without the presenter's
        // involvement.
        this.model = new ConfirmAddOrderModel(context, view);
    }

    public void submitAddOrder() {
        // Every nested part of the data, from clientBean to levelData, must be non-null or reading
        // its id throws; plain string fields may be null, which the HashMap accepts.
        OrderInfoData data = addOrderView.getOrderInfo();
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", data.clientBean.id);
        params.put("customer_name", data.clientBean.name);
        params.put("customer_mobile", data.clientBean.mobile);
        // The numeric type is turned into text by concatenation, so a value of 2 is sent as "2".
        params.put("order_type", "" + data.order_type.value);
        params.put("product_id", data.productData.id);
        params.put("product_name", data.productData.name);
        params.put("buy_time", data.buy_time);
        params.put("service_content_id", data.serviceContentData.id);
        params.put("service_content_name", data.serviceContentData.name);
        params.put("service_mode_id", data.serviceModesData.id);
        params.put("service_mode_name", data.serviceModesData.name);
        params.put("malfunction_id", data.malfunctionData.id);
        params.put("malfunction_name", data.malfunctionData.name);
        params.put("level_id", data.levelData.id);
        params.put("level_name", data.levelData.name);
        params.put("connection_name", data.connection_name);
        params.put("connection_mobile", data.connection_mobile);
        params.put("order_desc", data.order_desc);
        // flag -1 marks editing an existing order
        if (data.flag == -1) {
            // For an edit the id is sent both inside the map and as the separate argument the edit
            // call takes; any flag other than -1 creates a new order.
            params.put("id", data.orderId);
            model.submitOrder(data.orderId, params);
        }else {
            model.submitOrder(params);
        }

    }
}
