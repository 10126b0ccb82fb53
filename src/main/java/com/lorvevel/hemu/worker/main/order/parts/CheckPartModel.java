/*
 * Sends the review to the server through HttpData.confirmPart and, when the call succeeds, hands
 * the reply to the view's finishData. Failures go to the base observer's handling.
 */
package com.lorvevel.hemu.worker.main.order.parts;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class CheckPartModel {
    private Context context;
    private CheckPartView view;

    public CheckPartModel(Context context, CheckPartView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 确认配件
     * @param id
     * @param map
     */
    public void confirmPart(String id, Map<String, String> map) {
        HttpData.getInstance().confirmPart(id, map, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                // This is the only path to CheckPartView.finishData, so a failed request leaves
                // the screen open with the form intact.
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String errStr) {
                super.onFailure(code, errStr);
            }
        });
    }
}
