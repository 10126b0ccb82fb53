/*
 * Contract through which CheckFeePresenter reads the review inputs and through which the screen
 * learns of a successful submission.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface CheckFeeView extends BaseView {


    void finishData(IsOk data);

    String getFeeId();

    int getState();

    String getRefuseInfo();

}
