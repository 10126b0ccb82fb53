/*
 * Reads the order id, pay type and fee from the view and passes them to the model. getPayResult
 * needs a request_no from an earlier QR response and shows a toast instead of sending when it is
 * null.
 */
package com.lorvevel.hemu.worker.activity;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PayQRCodePresenter extends BasePresenter<PayQRCodeView> {

    PayQRCodeView view;

    PayQRCodeModel model;

    Activity activity;

    public PayQRCodePresenter(Activity activity,PayQRCodeView view) {
        this.view = view;
        this.activity = activity;
        model = new PayQRCodeModel(view,activity);
    }
    public void getPayQR() {
        String id = view.getId();
        String pay_type = view.getPayType();
        double fee = view.getFee();
        Map<String, String> map = new HashMap<>();
        map.put("pay_type",pay_type);
        // The fee is sent as the text of a double, so 12.5 becomes "12.5" and 0 becomes "0.0".
        map.put("fee", fee+"");
        model.getPayQR(id, map);
    }
    public void getPayResult() {
        String request_no = view.getRequestNo();
        String id = view.getId();

        if (request_no == null) {
            view.showToast("请输入金额");
            return;
        }
        model.getPayResult(request_no,id);
    }


    
}
