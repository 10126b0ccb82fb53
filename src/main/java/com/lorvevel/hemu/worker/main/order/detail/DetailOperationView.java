/*
 * Callbacks the order-detail screen implements: it supplies the order and worker ids and receives
 * the IsOk result of each operation and the loaded OrderDetailData.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface DetailOperationView extends BaseView {
    String getOrderId();

    String getWorkerId();

    void finishDataBackConfirm(IsOk isSuc);

    void finishDataDel(IsOk isSuc);

    void finishData(OrderDetailData model);

    void finishDataWorkerConfirm(IsOk isSuc);
}
