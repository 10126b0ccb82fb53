/*
 * Contract for the filter screen: two finishData overloads receive the two response types, and
 * getUrl supplies the filtered url.
 */
package com.lorvevel.hemu.worker.main.order;

import com.lorvevel.hemu.worker.main.order.add.CompanyServiceData;
import com.lorvevel.hemu.worker.main.work.OrderListData;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface OrderFilterView extends BaseView {
    void finishData(CompanyServiceData result);

    void finishData(OrderListData result);

    String getUrl();
}
