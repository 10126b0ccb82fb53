/*
 * Requests one page of install methods for a product and type through HttpData and passes the
 * parsed InstallMethodData to the view's finishData on success. On failure only BaseObserver's
 * default handling runs, and the view is not called.
 */
package com.lorvevel.hemu.worker.main.order.install;

import android.content.Context;

import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

public class InstallModel {
    InstallView view;
    private Context context;

    public InstallModel(InstallView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getInstallMethod(String productId, String type, String pageNo){
        // HttpData takes the page first, so the arguments are reordered here.
        HttpData.getInstance().getInstallMethod(pageNo, productId, type, new BaseObserver<InstallMethodData>(context) {
            @Override
            public void onSuccess(InstallMethodData installMethodData) {
                view.finishData(installMethodData);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
}
