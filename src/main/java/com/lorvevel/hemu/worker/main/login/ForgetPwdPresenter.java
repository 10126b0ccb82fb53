/*
 * Gathers phone, password and code from the view into a parameter map and passes it to
 * ForgetPwdModel, which it creates with the same view and activity.
 */
package com.lorvevel.hemu.worker.main.login;

import android.app.Activity;

import com.lorvevel.hemu.worker.entity.LoginEntity;
import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {
    ForgetPwdView forgetPwdView;
    ForgetPwdModel forgetPwdModel;

    Activity activity;

    public ForgetPwdPresenter(Activity activity, ForgetPwdView forgetPwdView) {
        this.forgetPwdView = forgetPwdView;
        this.activity = activity;
        forgetPwdModel = new ForgetPwdModel(forgetPwdView, activity);
    }


    public void submitNewPwd() {
        String phoneNum = forgetPwdView.getPhone();
        String pwd = forgetPwdView.getPwd();
        String code = forgetPwdView.getCode();
        // No checks are made here: phone and code come from intent extras and may be null, and the
        // password may be empty.
        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", phoneNum);
        maps.put("password", pwd);
        maps.put("code", code);
        forgetPwdModel.submitNewPwd(maps);
    }

    public void setLoginData(LoginEntity data) {

    }


}
