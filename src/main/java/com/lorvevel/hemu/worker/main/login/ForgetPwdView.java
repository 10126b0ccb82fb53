/*
 * What the new-password screen supplies to its presenter, and the callback for a successful
 * change.
 */
package com.lorvevel.hemu.worker.main.login;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface ForgetPwdView extends BaseView {
    String getPwd();

    String getCode();

    String getPhone();

    void finishData(IsOk isOk);
}
