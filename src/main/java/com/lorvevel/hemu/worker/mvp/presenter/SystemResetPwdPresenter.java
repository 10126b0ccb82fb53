/*
 * Validates the new password from SystemResetPwdView with GEditTextUtil. If it passes, it is sent
 * with the view's code and mobile through SystemResetPwdModel, which shows and hides loading and
 * delivers the result. A rejected password produces a toast and no request.
 */
package com.lorvevel.hemu.worker.mvp.presenter;

import com.lorvevel.hemu.worker.mvp.model.SystemResetPwdModel;
import com.lorvevel.hemu.worker.mvp.view.SystemResetPwdView;
import com.lorvevel.hemu.worker.utils.GEditTextUtil;

import java.util.HashMap;
import java.util.Map;

public class SystemResetPwdPresenter extends BasePresenter<SystemResetPwdView> {
    SystemResetPwdView systemResetPwdView;
    SystemResetPwdModel systemResetPwdModel;

    public SystemResetPwdPresenter(SystemResetPwdView systemResetPwdView) {
        this.systemResetPwdView = systemResetPwdView;
        systemResetPwdModel = new SystemResetPwdModel(systemResetPwdView, context);
    }

    public void postWorkerRepwd() {
        String password = systemResetPwdView.getPassword();
        if (!GEditTextUtil.checkPassword(password)) {
            // checkPasswordErro builds the message shown, with true passed as its second argument.
            systemResetPwdView.showToast(GEditTextUtil.checkPasswordErro(password, true));
        } else {
            Map<String, String> maps = new HashMap<>();
            // Only the password is checked. Code and mobile are read from the view and sent
            // without validation.
            maps.put("code", systemResetPwdView.getCode());
            maps.put("password", password);
            maps.put("mobile", systemResetPwdView.getMobile());
            systemResetPwdModel.postWorkerRepwd(maps);
        }
    }

}
