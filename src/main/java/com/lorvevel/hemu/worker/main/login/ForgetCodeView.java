/*
 * Callbacks the code-verification screen gives its presenter and model: input getters, timer start
 * and the two success results.
 */
package com.lorvevel.hemu.worker.main.login;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface ForgetCodeView extends BaseView {
    String getPhone();

    String getCode();

    void onStartGetCode();

    void finishData(IsOk isOk);

    void finishCodeData(IsOk isOk);
}
