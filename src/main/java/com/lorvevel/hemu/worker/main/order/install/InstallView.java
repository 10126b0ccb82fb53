/*
 * Supplies the query values for an install-method fetch and receives the fetched page.
 */
package com.lorvevel.hemu.worker.main.order.install;

import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface InstallView extends BaseView {
    void finishData(InstallMethodData methodData);

    String getProductId();

    String getType();

    String getPage();
}
