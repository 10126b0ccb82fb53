/*
 * Wraps two HttpData calls: getCompanyFee fetches a page of fee types, and applyFee submits a fee
 * request for an order. Each success goes to the finishData overload on the view that matches its
 * result type. Failures get only BaseObserver's default handling, so the view is not told of them.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class OtherFeeModel {

    private Context context;
    private OtherFeeView view;

    public OtherFeeModel(Context context, OtherFeeView view) {
        this.context = context;
        this.view = view;
    }

    public void getCompanyFee(String page) {
        HttpData.getInstance().getCompanyFee(page, new BaseObserver<OtherFeeData>(context) {
            @Override
            public void onSuccess(OtherFeeData data) {
                // Until this runs, the activity's feeData stays null.
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    public void applyFee(String orderId,Map<String, String> map) {

        HttpData.getInstance().applyFee(orderId,map, new BaseObserver<IsOk>(context) {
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
