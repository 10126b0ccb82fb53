/*
 * Submits the worker's part confirmation with courier details through HttpData. On success it
 * passes the IsOk result to the view's finishData; failures only reach BaseObserver's default
 * handling.
 */
package com.lorvevel.hemu.worker.main.order.parts.receive;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class CheckPartReceiveModel {
    private CheckPartReceiveView view;
    private Context context;

    public CheckPartReceiveModel(Context context, CheckPartReceiveView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 返件
     */
    public void workerConfirmPart(String partId, Map<String, String> params) {
        // partId is sent as its own argument, and also as the "id" entry the presenter put into
        // params.
        HttpData.getInstance().workerConfirmPart(partId, params, new BaseObserver<IsOk>(context) {

            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);
            }
        });
    }
}
