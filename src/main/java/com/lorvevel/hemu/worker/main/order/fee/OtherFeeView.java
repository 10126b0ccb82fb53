/*
 * The fee screen implements this. The presenter reads its getters to build a request, and the two
 * finishData overloads take a submit result and an OtherFeeData response.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface OtherFeeView extends BaseView {
    String getOrderId();
    String getPrice();
    String getDesc();
    OtherFeeData.FeeBean getFeeBean();
    void finishData(IsOk data);
    String getFeeName();
    String getPage();
    void finishData(OtherFeeData data);

}
