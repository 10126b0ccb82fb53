/*
 * Validates forgot-password input from ForgotView before handing it to ForgotModel. getCode checks
 * the phone number and requests a code of the caller's type. submitCode checks the phone and the
 * code, then sends both with type "repwd". A failed check shows a toast and sends no request.
 */
package com.lorvevel.hemu.worker.mvp.presenter;

import android.text.TextUtils;

import com.lorvevel.hemu.worker.mvp.model.ForgotModel;
import com.lorvevel.hemu.worker.mvp.view.ForgotView;
import com.lorvevel.hemu.worker.utils.GEditTextUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgotPresenter extends BasePresenter<ForgotView> {
    ForgotView forgotView;
    ForgotModel forgotModel;

    public ForgotPresenter(ForgotView forgotView) {
        this.forgotView = forgotView;
        forgotModel = new ForgotModel(forgotView, context);
    }

    //获取验证码
    public void getCode(String type) {
        String phoneNum = forgotView.getPhonenum();
        if (!GEditTextUtil.checkPhone(phoneNum)) {
            // checkPhoneErro picks the message, so empty and malformed numbers each get whatever
            // text it returns for that case.
            forgotView.showToast(GEditTextUtil.checkPhoneErro(phoneNum));
        } else {
            // The view is told to start before the request goes out. ForgotModel's handlers do not
            // call the view afterwards.
            forgotView.onStartGetCode();
            Map<String, String> maps = new HashMap<>();
            maps.put("mobile", forgotView.getPhonenum());
            maps.put("type", type);
            forgotModel.getCode(maps);
        }
    }


    public void submitCode() {
        String code = forgotView.getCode();
        String phoneNum = forgotView.getPhonenum();
        // Checks run in order: empty phone, phone format, then empty code. Only the first failing
        // check shows its toast.
        if (TextUtils.isEmpty(phoneNum)) {
            forgotView.showToast("手机号不能为空");
        } else if (!GEditTextUtil.checkPhone(phoneNum)) {
            forgotView.showToast("请输入正确格式的手机号");
        } else if (TextUtils.isEmpty(code)) {
            forgotView.showToast("验证码不能为空");
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("mobile", phoneNum);
            maps.put("code", code);
            // The type is fixed here, while getCode takes it from its caller. Both requests send
            // the phone under the same "mobile" key.
            maps.put("type", "repwd");
            forgotModel.submitCode(maps);
        }
    }

}
