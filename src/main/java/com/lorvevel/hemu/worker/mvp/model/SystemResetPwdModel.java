/*
 * Submits a new worker password through HttpData's postWorkerRepwd, with the view's loading
 * indicator shown around the request. On success the LoginEntity response goes to the view's
 * finshData. On failure BaseObserver's handling runs and the indicator is cleared.
 */
package com.lorvevel.hemu.worker.mvp.model;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.LoginEntity;
import com.lorvevel.hemu.worker.mvp.view.SystemResetPwdView;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class SystemResetPwdModel {
    SystemResetPwdView systemResetPwdView;
    Context context;


    public SystemResetPwdModel(SystemResetPwdView systemResetPwdView,Context context) {
        this.systemResetPwdView = systemResetPwdView;
        this.context = context;
    }

    public void postWorkerRepwd(Map<String, String> maps){
        // Loading is shown before the request and hidden on either outcome.
        systemResetPwdView.showLoading(0);
        HttpData.getInstance().postWorkerRepwd(maps, new BaseObserver<LoginEntity>(context) {
            @Override
            public void onSuccess(LoginEntity loginEntity) {
                systemResetPwdView.hideLoading();
                systemResetPwdView.finshData(loginEntity);
            }

            @Override
            public void onFailure(int code,String msg) {
                // The base handler runs first. hideLoading is still needed here, or the indicator
                // shown before the request would stay up after a failure.
                super.onFailure(code,msg);
                systemResetPwdView.hideLoading();
            }
        });
    }

}
