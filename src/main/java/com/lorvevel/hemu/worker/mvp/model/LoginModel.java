/*
 * Posts the mobile number for the login step through HttpData and passes the IsOk response to
 * LoginView. Without an onFailure override, failures are left to BaseObserver and the view gets no
 * callback for them.
 */
package com.lorvevel.hemu.worker.mvp.model;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.LoginView;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class LoginModel {
    LoginView loginView;
    private Context context;

    public LoginModel(LoginView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
    }

    public void postMobile( Map<String, String> maps) {
        HttpData.getInstance().postMobile(maps, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                loginView.finishData(data);
            }

        });
    }
}
