/*
 * Sends the assign screen's two network calls through HttpData. A site search delivers SiteData to
 * finishData(SiteData), and an order dispatch delivers IsOk to finishData(IsOk). Failures go only
 * to BaseObserver's own handling, so the view gets no callback for them.
 */
package com.lorvevel.hemu.worker.main.order.appoint;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.main.order.allot.SiteData;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class AppointOrderModel {
    AppointOrderView view;
    private Context context;

    public AppointOrderModel(AppointOrderView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * params come from AppointOrderPresenter, e.g. {type=worker, site_id=...}; the request goes to
     * searchSite with those filters.
     */
    public void searchWorker(Map<String,String> params) {
        HttpData.getInstance().searchSite(params, new BaseObserver<SiteData>(context) {
            @Override
            public void onSuccess(SiteData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
    /**
     * id is the order id. flag is passed unchanged as the last argument of HttpData.dispatchOrder,
     * and the presenter passes -1.
     */
    public void dispatchOrder(String id,Map<String,String> params,int flag) {
        HttpData.getInstance().dispatchOrder(id,params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        }, flag);
    }
}
