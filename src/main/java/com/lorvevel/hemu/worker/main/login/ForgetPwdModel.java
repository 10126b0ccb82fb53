/*
 * Sends the new-password request through the shared HttpData instance and reports success to the
 * view through finishData.
 */
package com.lorvevel.hemu.worker.main.login;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class ForgetPwdModel {

    ForgetPwdView forgetPwdView;

    public ForgetPwdModel(ForgetPwdView forgetPwdView, Context context) {
        this.forgetPwdView = forgetPwdView;
        this.context = context;
    }

    private Context context;


    public void submitNewPwd(Map<String, String> maps) {
        HttpData.getInstance().submitNewPwd(maps, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                forgetPwdView.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure goes only to BaseObserver, so the view stays on the form and gets no
                // callback.
                super.onFailure(code, msg);
            }
        });
    }

}
