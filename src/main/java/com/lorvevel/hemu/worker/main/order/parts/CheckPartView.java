/*
 * Contract through which the presenter reads the review form and reports a successful submission.
 */
package com.lorvevel.hemu.worker.main.order.parts;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface CheckPartView extends BaseView {
    void finishData(IsOk data);//确认成功接口

    String getPartId();

    int getState();

    String getExpressName();

    String getExpressNo();

    boolean getIsBack();

    String getBackAddress();

    String getRefuseInfo();
}
