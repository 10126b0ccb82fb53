/*
 * Fetches one page of support data through HttpData and passes the result to the view's finishData
 * on success.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import android.content.Context;

import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

public class SupportModel {
    SupportView view;
    private Context context;

    public SupportModel(SupportView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getSupport(String page_no){
        HttpData.getInstance().getSupport(page_no, new BaseObserver<SupportData>(context) {
            @Override
            public void onSuccess(SupportData supportData) {
                view.finishData(supportData);
            }

            // Only BaseObserver's default failure handling runs here; the view is not told, so it
            // keeps its current data.
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
}
