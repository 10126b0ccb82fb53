/*
 * Getters the presenter reads to build the confirmation request, plus the success callback the
 * model calls.
 */
package com.lorvevel.hemu.worker.main.order.parts.receive;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface CheckPartReceiveView extends BaseView {

    void finishData(IsOk data);
    String getPartId();
    String getExpressName();
    String getExpressNo();
}
