/*
 * Screen contract that supplies mobile and password text and receives a LoginEntity result.
 */
package com.lorvevel.hemu.worker.mvp.view;

import com.lorvevel.hemu.worker.entity.LoginEntity;

public interface LoginPwdView extends BaseView{
    int WARN_TYPE_1=0X201;

    void finishData(LoginEntity loginEntity);
    String getMobile();
    String getPwd();

}
