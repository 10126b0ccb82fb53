/*
 * HandleOrderActivity implements this for its presenter. The four getters return the user's
 * choices, and finishData receives a successful submit result.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface HandleOrderView extends BaseView {
    String getOrderId();
    String getTechnicalsId();
    String getRefuseContent();
    String getState();
    void finishData(IsOk data);
}
