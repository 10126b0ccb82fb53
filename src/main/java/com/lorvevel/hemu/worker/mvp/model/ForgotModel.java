/*
 * Sends the two requests of the forgot-password flow through HttpData. getCode asks for a
 * verification code and submitCode checks the code the user entered. Both give the context to
 * BaseObserver and keep its default failure handling.
 */
package com.lorvevel.hemu.worker.mvp.model;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.mvp.view.ForgotView;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class ForgotModel {
    ForgotView forgotView;
    Context context;

    public ForgotModel(ForgotView forgotView, Context context) {
        this.forgotView = forgotView;
        this.context = context;
    }

    public void getCode(Map<String, String> maps) {
        // A successful code request notifies the view of nothing. ForgotPresenter has already
        // called onStartGetCode before sending it.
        HttpData.getInstance().getCode(maps, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {

            }

            @Override
            public void onFailure(int code,String msg) {
                super.onFailure(code,msg);
            }
        });
    }

    public void submitCode(Map<String, String> maps) {
        HttpData.getInstance().submitCode(maps, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {
                // Only a successful check reaches the view. A failure stops at BaseObserver's
                // handling, and the view gets no callback.
                forgotView.finishCodeData(isOk);
            }

            @Override
            public void onFailure(int code,String msg) {
                super.onFailure(code,msg);
            }
        });
    }
}
