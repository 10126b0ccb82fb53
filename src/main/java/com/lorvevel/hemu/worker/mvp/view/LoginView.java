/*
 * Supplies a phone number, receives an IsOk result, and updates warnings by a type such as
 * WARN_TYPE_1.
 */
package com.lorvevel.hemu.worker.mvp.view;

import com.lorvevel.hemu.worker.entity.IsOk;

/**
 * @description: 系统登录
 */
public interface LoginView extends BaseView {

    int WARN_TYPE_1=0X201;

    void finishData(IsOk isOk);
    String getPhone();

    void changeWarn(int warnType);
}
