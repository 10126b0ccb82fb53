/*
 * Callback the model uses to deliver a loaded message list to the screen.
 */
package com.lorvevel.hemu.worker.main.order.message;

import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface MessageListView extends BaseView {
    void finishData(MessageListData messageListData);
}
