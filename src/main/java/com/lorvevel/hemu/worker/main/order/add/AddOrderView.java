/*
 * Calls the add-order screen must answer: it supplies the current selections and receives the
 * three lists loaded from the server.
 */
package com.lorvevel.hemu.worker.main.order.add;

import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface AddOrderView extends BaseView {
    String getProductId();
    String getContentId();
    CommonData getLevel();

    void finishCompanyServices(CompanyServiceData companyServiceData);
    void finishCompanyModes(CompanyModesData companyModesData);
    void finishCompanyMalfunctions(MalfunctionData malfunctionData);
}
