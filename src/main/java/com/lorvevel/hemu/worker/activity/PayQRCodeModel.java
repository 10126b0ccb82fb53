/*
 * Sends the QR and payment-result requests through HttpData and hands successful responses to the
 * view through finishData and finishPayResultData. Failures go only to the base observer's
 * onFailure, so the view is not called back for a failed request.
 */
package com.lorvevel.hemu.worker.activity;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class PayQRCodeModel {


    PayQRCodeView view;
    private Context context;

    public PayQRCodeModel(PayQRCodeView view, Context context) {
        this.view = view;
        this.context = context;
    }


    public void getPayQR(String id, Map<String, String> map){
        HttpData.getInstance().getPayQR(id, map, new BaseObserver<PayQRCodeData>(context) {
            @Override
            public void onSuccess(PayQRCodeData payQRCodeData) {
                view.finishData(payQRCodeData);
            }
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    /**
     * request_no comes from an earlier getPayQR response, and id is the order id.
     */
    public void getPayResult(String request_no, String id){
        HttpData.getInstance().getPayResult(request_no, id, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {
                view.finishPayResultData(isOk);
            }
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    
}
