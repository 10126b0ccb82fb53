/*
 * Contract through which the add-client presenter and model read the form's fields and report a
 * successful submit.
 */
package com.lorvevel.hemu.worker.main.order.client;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface AddClientView extends BaseView {
    String getProvince();
    String getCity();
    String getArea();
    String getName();
    String getMobile();
    String getAddress();

    void finishData(IsOk isOk);
}
