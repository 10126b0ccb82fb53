/*
 * Builds the password-login request for LoginPwdView and stores a login result. postLogin sends
 * mobile, password, a device id and the fixed OS value "android" through LoginPwdModel.
 * setLoginData keeps a LoginEntity on GApplication and saves its token to preferences.
 */
package com.lorvevel.hemu.worker.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.application.GApplication;
import com.lorvevel.hemu.worker.data.SharedPreferencesUtil;
import com.lorvevel.hemu.worker.entity.LoginEntity;
import com.lorvevel.hemu.worker.mvp.model.LoginPwdModel;
import com.lorvevel.hemu.worker.mvp.view.LoginPwdView;
import com.lorvevel.hemu.worker.utils.GUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPwdPresenter extends BasePresenter<LoginPwdView> {
    LoginPwdView loginView;
    LoginPwdModel loginModel;
    Activity activity;

    public LoginPwdPresenter(Activity activity, LoginPwdView loginView) {
        this.loginView = loginView;
        this.activity = activity;
        loginModel = new LoginPwdModel(loginView, activity);
    }

    public void setLoginData(LoginEntity apiLogin) {

        // The entity is kept in memory for the running app and its token in preferences. apiLogin
        // must be non-null, because its token field is read.
        GApplication.getInstance().setLoginEntity(apiLogin);


        SharedPreferencesUtil.getInstance(context).setAccessToken(apiLogin.token);


    }

    public void postLogin() {

        // Mobile and password are not validated here, and empty values are put into the map as
        // they are.
        String pwd = loginView.getPwd();
        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", loginView.getMobile());
        maps.put("password", pwd);

        // A device id stored in preferences takes priority. Only when it is null or empty is one
        // computed with GUtil.getDeviceId, and this method does not write that value back.
        String deviceId = SharedPreferencesUtil.getInstance(context).getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = GUtil.getDeviceId(context);
        }

        maps.put("device_id", deviceId);
        maps.put("device_os", "android");
        loginModel.postPwdLogin(maps);
    }


}
