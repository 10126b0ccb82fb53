/*
 * Validates what the user typed, builds the request parameters and passes them to ForgetCodeModel,
 * which it creates with the same view and activity.
 */
package com.lorvevel.hemu.worker.main.login;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;
import com.lorvevel.hemu.worker.utils.GEditTextUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetCodePresenter extends BasePresenter<ForgetCodeView> {
    ForgetCodeView forgetCodeView;
    ForgetCodeModel forgetCodeModel;

    Activity activity;

    public ForgetCodePresenter(Activity activity, ForgetCodeView forgetCodeView) {
        this.forgetCodeView = forgetCodeView;
        this.activity = activity;
        forgetCodeModel = new ForgetCodeModel(forgetCodeView, activity);
    }


    public void getCode() {
        String phoneNum = forgetCodeView.getPhone();
        Map<String, String> maps = new HashMap<>();
        // An invalid phone shows a toast and returns without starting the timer or sending
        // anything.
        if (!GEditTextUtil.checkPhone(phoneNum)) {
            forgetCodeView.showToast("请输入正确格式的手机号");
        } else {
            maps.put("mobile", phoneNum);
            // Both requests carry type forget alongside the phone.
            maps.put("type", "forget");
            forgetCodeView.onStartGetCode();
            forgetCodeModel.getCode(maps);
        }

    }

    public void submitCode() {
        String code = forgetCodeView.getCode();
        String phoneNum = forgetCodeView.getPhone();
        // The phone is checked before the code, so with a bad phone and an empty code only the
        // phone message appears. A valid phone with a code of only spaces is trimmed to empty by
        // the view and stops at the second check.
        if (!GEditTextUtil.checkPhone(phoneNum)) {
            forgetCodeView.showToast("请输入正确格式的手机号");
        } else if (TextUtils.isEmpty(code)) {
            forgetCodeView.showToast("验证码不能为空");
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("mobile", phoneNum);
            maps.put("code", code);
            maps.put("type", "forget");
            forgetCodeModel.submitCode(maps);
        }


    }


}
