/*
 * Sends a confirmed order to the server, either as a new order or as an edit of an existing one.
 * Both overloads go through the shared HttpData instance and hand the server's IsOk reply to the
 * view's finishData, but only on success.
 */
package com.lorvevel.hemu.worker.main.order.add;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class ConfirmAddOrderModel {
    private Context context;
    private ConfirmAddOrderView view;



    public ConfirmAddOrderModel(Context context, ConfirmAddOrderView view) {
        this.context = context;
        this.view = view;
    }

    /*
    * 提交新订单
    * */
    public void submitOrder(Map<String, String> params) {
        // New orders carry no id of their own; the server reply goes straight to the view without
        // passing back through the presenter.
        HttpData.getInstance().createOrder(params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {
                view.finishData(isOk);

            }
        });
    }

    /*
    * 提交修改订单
    * */

    public void submitOrder(String orderId, Map<String, String> params) {
        // The edit call takes the order id separately from the form fields.
        HttpData.getInstance().postEditOrder(orderId, params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {
                view.finishData(isOk);

            }
        });
    }
}
