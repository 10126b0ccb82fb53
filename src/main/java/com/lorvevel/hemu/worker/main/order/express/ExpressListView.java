/*
 * Callback through which the fetched courier-company names reach the screen.
 */
package com.lorvevel.hemu.worker.main.order.express;

import com.lorvevel.hemu.worker.mvp.view.BaseView;

import java.util.List;

public interface ExpressListView extends BaseView {

    void finishData(List<String> dataList);
}
