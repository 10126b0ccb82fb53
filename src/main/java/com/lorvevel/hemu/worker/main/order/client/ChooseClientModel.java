/*
 * Sends the search parameters to the search request and passes the parsed reply to the view's
 * finishData, which fills or extends the client list.
 */
package com.lorvevel.hemu.worker.main.order.client;

import android.content.Context;

import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class ChooseClientModel {
    private Context context;
    private ChooseClientView chooseClientView;

    public ChooseClientModel(Context context, ChooseClientView chooseClientView) {
        this.context = context;
        this.chooseClientView = chooseClientView;
    }

    public void searchClient(Map<String, String> params) {
        HttpData.getInstance().search(params, new BaseObserver<ChooseClientData>(context) {
            @Override
            public void onSuccess(ChooseClientData data) {
                chooseClientView.finishData(data);
            }

            @Override
            public void onFailure(int code, String error) {
                // On failure the view is not called, so finishData does not run for that request;
                // only the base observer's handling applies.
                super.onFailure(code, error);
            }
        });
    }
}
