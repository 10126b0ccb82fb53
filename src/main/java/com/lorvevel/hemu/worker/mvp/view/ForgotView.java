/*
 * Screen contract that supplies phone and code text and receives an IsOk result.
 */
package com.lorvevel.hemu.worker.mvp.view;

import com.lorvevel.hemu.worker.entity.IsOk;

public interface ForgotView extends BaseView{
    void finishCodeData(IsOk isOk);
    void onStartGetCode();
    String getPhonenum();
    String getCode();
}
