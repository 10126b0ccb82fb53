/*
 * Sends the checked client fields to the add-client request and, on success, passes the IsOk
 * result to the view's finishData, which closes the form.
 */
package com.lorvevel.hemu.worker.main.order.client;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class AddClientModel {
    private Context context;
    private AddClientView addClientView;

    public AddClientModel(Context context, AddClientView addClientView) {
        this.context = context;
        this.addClientView = addClientView;
    }

    public void submitAddClient(Map<String, String> params) {
        HttpData.getInstance().submitAddClient(params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {
                addClientView.finishData(isOk);
            }

            @Override
            public void onFailure(int code, String error) {
                // On failure the view gets no callback; only the base observer's own handling
                // runs, so the form stays open.
                super.onFailure(code, error);
            }
        });
    }

}
