/*
 * Sends the review result for one item through the shared HttpData client and, on success, passes
 * the IsOk reply to the view's finishData; failures go to BaseObserver's default onFailure
 * handling.
 */
package com.lorvevel.hemu.worker.main.order.item;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class CheckItemModel {
    private CheckItemView view;
    private Context context;

    public CheckItemModel(Context context, CheckItemView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The id is passed on its own, although params also carry it under "id".
     */
    public void confirmProject(String id,Map<String, String> params) {
        HttpData.getInstance().confirmProject(id,params, new BaseObserver<IsOk>(context) {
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
