/*
 * Makes the two network calls for the project-selection screen through the shared HttpData client:
 * one fetches a page of projects for an order and one applies a chosen project to it. Each success
 * goes to the matching finishData overload on ServiceItemView. Failures fall through to
 * BaseObserver's default handling, so finishData is not called in that case.
 */
package com.lorvevel.hemu.worker.main.order.item;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class ServiceItemModel {
    private ServiceItemView view;
    private Context context;

    public ServiceItemModel(Context context, ServiceItemView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * id is the order id, and page is the page number as text.
     */
    public void getServiceProject(String id, String page) {
        HttpData.getInstance().getServiceProject(id, page, new BaseObserver<ServiceItemData>(context) {
            @Override
            public void onSuccess(ServiceItemData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * The order id is passed on its own, and params carry project_id.
     */
    public void applyProject(String orderId, Map<String, String> params) {
        HttpData.getInstance().applyProject(orderId, params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }
}
