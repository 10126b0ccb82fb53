/*
 * Builds a MessageListModel with the same context and view, and forwards getMessage calls to it.
 * Results reach the view through the model, not through this class.
 */
package com.lorvevel.hemu.worker.main.order.message;

import android.content.Context;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

public class MessageListPresenter extends BasePresenter<MessageListView> {
    private Context context;
    private MessageListView messageListView;
    private MessageListModel messageListModel;
    public MessageListPresenter(Context context, MessageListView messageListView) {
        this.context = context;
        this.messageListView = messageListView;
        messageListModel = new MessageListModel(this.context, messageListView);
    }

    public void getMessage( String id) {
        messageListModel.getMessageList(id);
    }
}
