/*
 * Sends the site search through HttpData and passes a successful SiteData to the view's
 * finishData(SiteData). On failure it only runs BaseObserver's own handling, so the view is not
 * told and its list stays as it was.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.content.Context;

import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class AllotOrderModel {

    AllotOrderView view;
    private Context context;

    /**
     * The view is kept so the async callback can deliver straight to the activity; the context
     * goes to BaseObserver.
     */
    public AllotOrderModel(AllotOrderView view, Context context){
        this.view = view;
        this.context = context;
    }

    public void searchOrder(Map<String,String> param){
        HttpData.getInstance().searchSite(param, new BaseObserver<SiteData>(context) {
            @Override
            public void onSuccess(SiteData data) {
                AllotOrderModel.this.view.finishData(data);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
            }
        });
    }
}
