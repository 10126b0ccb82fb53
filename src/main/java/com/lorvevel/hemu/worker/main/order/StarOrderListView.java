package com.lorvevel.hemu.worker.main.order;

import com.lorvevel.hemu.worker.main.work.OrderListData;
import com.lorvevel.hemu.worker.mvp.view.BaseView;

/**
 * Contract between the starred and recent order screens and their presenter.
 */
public interface StarOrderListView extends BaseView {

    void finishData(OrderListData data);

    String getPage();
}
