/*
 * Contract for the order list screen: it receives a page of orders and supplies the request URL.
 */
package com.lorvevel.hemu.worker.main.order;

import com.lorvevel.hemu.worker.main.work.OrderListData;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface OrderListView extends BaseView {

    void finishData(OrderListData items);

    String getUrl();
}
