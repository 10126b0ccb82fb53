/*
 * Sends the code request and the code check through the shared HttpData instance and hands each
 * successful result to the view. Failures go only to BaseObserver's default handling, so the view
 * gets no callback for them.
 */
package com.lorvevel.hemu.worker.main.login;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class ForgetCodeModel {

    ForgetCodeView forgetCodeView;

    public ForgetCodeModel(ForgetCodeView forgetCodeView, Context context) {
        this.forgetCodeView = forgetCodeView;
        this.context = context;
    }

    private Context context;


    public void getCode(Map<String, String> maps) {
        HttpData.getInstance().getCode(maps, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                forgetCodeView.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // No view method is called on failure, so a countdown already started by
                // onStartGetCode is not reset here.
                super.onFailure(code, msg);
            }
        });
    }

    public void submitCode(Map<String, String> maps) {
        HttpData.getInstance().submitCode(maps, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                forgetCodeView.finishCodeData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
}
