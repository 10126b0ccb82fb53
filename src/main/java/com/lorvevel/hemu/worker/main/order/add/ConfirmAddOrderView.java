/*
 * Screen contract: supplies the order being confirmed and receives the submit result.
 */
package com.lorvevel.hemu.worker.main.order.add;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface ConfirmAddOrderView extends BaseView {

    OrderInfoData getOrderInfo();

    void finishData(IsOk isOk);
}
