/*
 * Fetches the list of courier-company names through the HttpData singleton. On success it passes
 * the list to the view's finishData.
 */
package com.lorvevel.hemu.worker.main.order.express;

import android.content.Context;

import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.List;

public class ExpressListModel {

    ExpressListView view;
    private Context context;

    public ExpressListModel(ExpressListView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getCompanyExpress() {
        HttpData.getInstance().getCompanyExpress(new BaseObserver<List<String>>(context) {
            @Override
            public void onSuccess(List<String> dataList) {
                view.finishData(dataList);
            }

            // Failures are left entirely to BaseObserver's handling, so the view never gets
            // finishData when a request fails.
            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);
            }
        });
    }
}
