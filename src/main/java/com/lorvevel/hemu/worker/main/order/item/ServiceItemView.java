/*
 * Contract between the project list screen and its presenter: getters for the request inputs and
 * one finishData overload for each reply type.
 */
package com.lorvevel.hemu.worker.main.order.item;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface ServiceItemView extends BaseView {
    void finishData(ServiceItemData data);

    void finishData(IsOk data);

    String getPage();

    String getOrderId();

    String getProjectId();
}
