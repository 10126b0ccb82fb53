/*
 * Runs the two network requests for the filter screen through the HttpData singleton and passes
 * each successful result to the view's matching finishData overload. Failures go only to
 * BaseObserver's own onFailure, so the view is not called back when a request fails.
 */
package com.lorvevel.hemu.worker.main.order;

import android.content.Context;

import com.lorvevel.hemu.worker.main.order.add.CompanyServiceData;
import com.lorvevel.hemu.worker.main.work.OrderListData;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

/**
 * The view and context are fixed at construction; the context is handed to every BaseObserver
 * created here.
 */
public class OrderFilterModel {
    OrderFilterView view;
    private Context context;

    public OrderFilterModel(OrderFilterView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 获取服务内容
     */
    public void getCompanyServices() {
        // Passes the fixed argument "1" along with the request; the typed observer routes a
        // success to finishData(CompanyServiceData).
        HttpData.getInstance().getCompanyServices("1", new BaseObserver<CompanyServiceData>(context) {
            @Override
            public void onSuccess(CompanyServiceData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Defers entirely to BaseObserver, so the filter screen's four server-driven
                // groups just stay empty on failure.
                super.onFailure(code, msg);
            }
        });
    }

    /**
     * 条件过滤获取订单数据
     * @param url url
     * @param page page
     */
    public void getOrderListByFilter(String url, String page) {
        // The url already carries the filter keys built by the view; page is passed through
        // unchanged.
        HttpData.getInstance().getOrder(url, page, new BaseObserver<OrderListData>(context) {
            @Override
            public void onSuccess(OrderListData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
}
