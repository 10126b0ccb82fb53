/*
 * Contract between the QR payment screen and its presenter: result callbacks plus getters for
 * request parameters.
 */
package com.lorvevel.hemu.worker.activity;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface PayQRCodeView extends BaseView {

    void finishData(PayQRCodeData payQRCodeData);
    void finishPayResultData(IsOk isOk);

    double getFee();
    String getPayType();
    String getId();
    String getRequestNo();
}
