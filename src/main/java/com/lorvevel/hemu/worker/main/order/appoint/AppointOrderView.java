/*
 * Callbacks of the assign screen: two finishData overloads, chosen by argument type, deliver
 * search and dispatch results, while getOrderId and getPage supply request values.
 */
package com.lorvevel.hemu.worker.main.order.appoint;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.main.order.allot.SiteData;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface AppointOrderView extends BaseView{
    void finishData(SiteData data);
    String getOrderId();
    void finishData(IsOk data);
    String getPage();
}
