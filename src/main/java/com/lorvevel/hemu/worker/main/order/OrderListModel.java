/*
 * Sends the request for one page of orders through the shared HttpData instance and hands a
 * successful result straight to the view's finishData. On failure only BaseObserver's default
 * handling runs, so finishData is not called.
 */
package com.lorvevel.hemu.worker.main.order;

import android.content.Context;

import com.lorvevel.hemu.worker.main.work.OrderListData;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

public class OrderListModel {

    private Context context;

    public OrderListModel(OrderListView view, Context context) {
        this.view = view;
        this.context = context;
    }

    OrderListView view;

    /**
     * page arrives already as text, converted by the presenter.
     */
    public void getOrderList(String url, String page) {
        HttpData.getInstance().getOrder(url, page, new BaseObserver<OrderListData>(context
        ) {
            @Override
            public void onSuccess(OrderListData data
                                    ) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

}
