/*
 * Sends the accept or refuse request for an order id through HttpData and passes a successful
 * result to the view's finishData. On failure only BaseObserver's default handling runs, so
 * finishData is not called and the screen stays open.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class HandleOrderModel {
    HandleOrderView view ;
    private Context context;

    public HandleOrderModel(HandleOrderView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void handleOrder(String id , Map<String ,String > params){
        HttpData.getInstance().handleOrder(id, params, new BaseObserver<IsOk>(context){
            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

}
