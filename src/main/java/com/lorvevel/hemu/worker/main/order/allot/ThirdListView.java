/*
 * Callbacks the third-party list screen gives its presenter and model.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface ThirdListView extends BaseView{
    void finishData(ThirdListData data);
    String getPage();
}
