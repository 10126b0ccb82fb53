/*
 * Fetches the messages for one order and hands the parsed MessageListData to the view's
 * finishData. The Context is passed on to BaseObserver.
 */
package com.lorvevel.hemu.worker.main.order.message;

import android.content.Context;

import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

public class MessageListModel {
    private Context context;
    private MessageListView messageListView;

    public MessageListModel(Context context, MessageListView messageListView) {
        this.context = context;
        this.messageListView = messageListView;
    }

    public void getMessageList(String id) {
        HttpData.getInstance().getMessageList(id, new BaseObserver<MessageListData>(context) {
            @Override
            public void onSuccess(MessageListData messageListData) {
                messageListView.finishData(messageListData);
            }
            @Override
            public void onFailure(int code, String message) {
                // Failures only get BaseObserver's default handling, so finishData is not called
                // and the list stays as it was.
                super.onFailure(code, message);
            }
        });
    }
}
