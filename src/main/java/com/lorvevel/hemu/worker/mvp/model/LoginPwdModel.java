/*
 * Posts the password-login parameters through HttpData's postLoginPwd and hands the resulting
 * LoginEntity to LoginPwdView. Failures get only BaseObserver's default handling, so the view
 * hears only about success.
 */
package com.lorvevel.hemu.worker.mvp.model;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.LoginEntity;
import com.lorvevel.hemu.worker.mvp.view.LoginPwdView;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class LoginPwdModel {
    LoginPwdView loginView;
    private Context context;

    public LoginPwdModel(LoginPwdView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
    }

    public void postPwdLogin(Map<String, String> maps) {
        HttpData.getInstance().postLoginPwd(maps, new BaseObserver<LoginEntity>(context) {
            @Override
            public void onSuccess(LoginEntity data) {
                loginView.finishData(data);
            }

        });
    }
}
