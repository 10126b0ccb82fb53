/*
 * Supplies mobile, code and password text from the screen and receives a LoginEntity result
 * through finshData.
 */
package com.lorvevel.hemu.worker.mvp.view;

import com.lorvevel.hemu.worker.entity.LoginEntity;

/**
 * @description: 系统 重置密码
 */
public interface SystemResetPwdView extends BaseView {
    void finshData(LoginEntity loginEntity);
    String getMobile();
    String getCode();
    String getPassword();
}
