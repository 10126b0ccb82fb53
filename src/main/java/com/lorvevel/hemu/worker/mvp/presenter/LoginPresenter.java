/*
 * Validates the phone number from LoginView with GEditTextUtil. A valid number is posted alone
 * under the "mobile" key through LoginModel, and an invalid one produces a toast and no request.
 * The response goes from LoginModel to the view.
 */
package com.lorvevel.hemu.worker.mvp.presenter;

import android.app.Activity;

import com.lorvevel.hemu.worker.entity.LoginEntity;
import com.lorvevel.hemu.worker.mvp.model.LoginModel;
import com.lorvevel.hemu.worker.mvp.view.LoginView;
import com.lorvevel.hemu.worker.utils.GEditTextUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {
    LoginView loginView;
    LoginModel loginModel;
    Activity activity;

    public LoginPresenter(Activity activity, LoginView loginView) {
        this.loginView = loginView;
        this.activity = activity;
        // The activity becomes the Context for the BaseObserver that LoginModel creates for each
        // request.
        loginModel = new LoginModel(loginView, activity);
    }

    public void setLoginData(LoginEntity apiLogin) {


    }

    public void postApiLogin() {
        String phoneNum = loginView.getPhone();
        if (!GEditTextUtil.checkPhone(phoneNum)) {
            loginView.showToast("手机号码格式不正确");
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("mobile", phoneNum);
            loginModel.postMobile(maps);
        }

    }

}
