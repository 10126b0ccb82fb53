/*
 * Supplies the page to fetch and receives the fetched support data.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface SupportView extends BaseView {
    void finishData(SupportData supportData);

    String getPage();

}
