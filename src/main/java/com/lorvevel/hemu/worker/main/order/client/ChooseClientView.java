/*
 * Contract for the client-choosing screen: it supplies the typed search text and receives the
 * loaded client data.
 */
package com.lorvevel.hemu.worker.main.order.client;

import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface ChooseClientView extends BaseView {

    String getSearchContent();

    void finishData(ChooseClientData data);
}
