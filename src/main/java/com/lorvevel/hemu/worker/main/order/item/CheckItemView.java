/*
 * Contract the presenter uses to read the review form and to report a successful submission back
 * to the screen.
 */
package com.lorvevel.hemu.worker.main.order.item;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface CheckItemView extends BaseView {
    void finishData(IsOk data);

    String getItemId();

    int getState();

    String getRefuseInfo();
}
