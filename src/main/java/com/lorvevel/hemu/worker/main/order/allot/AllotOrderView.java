/*
 * Contract the activity gives the presenter and model: two finishData overloads take results, and
 * the getters expose the current selections.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

import java.util.List;

public interface AllotOrderView extends BaseView {
    void finishData(IsOk data);
    String getOrderId();
    String getAddress();
    void finishData(SiteData data);
    int getFlag();
    List<ThirdListData.ThirdBean> getThirdList();

    String getSiteId();
}
