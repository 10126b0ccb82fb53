/*
 * Callbacks and getters that the part-list screen supplies to PartListPresenter and PartListModel;
 * the two finishData overloads receive the list and the application result.
 */
package com.lorvevel.hemu.worker.main.order.parts;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

import java.util.List;

public interface PartListView extends BaseView {
    void finishData(PartListData data);
    void finishData(IsOk data);

    String getPage();
    String getOrderId();
    String getProductId();
    List<PartListData.PartBean> getList();
}
