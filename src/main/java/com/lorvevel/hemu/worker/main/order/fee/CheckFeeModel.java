/*
 * Sends the fee review to the server through HttpData.confirmFee and, on success, passes the
 * returned IsOk to the view's finishData. Failures get only BaseObserver's default handling, so
 * the screen stays open.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class CheckFeeModel {

    private Context context;
    private CheckFeeView view;

    public CheckFeeModel(Context context, CheckFeeView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The fee id travels both as its own argument and inside map under "id".
     */
    public void confirmFee(String id,Map<String, String> map) {
        HttpData.getInstance().confirmFee(id,map, new BaseObserver<IsOk>(context) {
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
