/*
 * Adapts RxJava's Observer to HttpResult responses: a code of 0 hands the data to onSuccess, while
 * any other code or a thrown error reaches onFailure with a code and message. The one-argument
 * constructor shows a loading dialog when given an Activity, and onNext or onError dismiss it.
 * onFailure toasts the message unless the code is -1 with a context present, and the toast appears
 * only on the main thread.
 */
package com.lorvevel.hemu.worker.net.api;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.entity.HttpResult;
import com.lorvevel.hemu.worker.net.retrofit.ApiException;
import com.lorvevel.hemu.worker.utils.MyToast;
import com.lorvevel.hemu.worker.widget.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {

    private final String TAG = BaseObserver.class.getSimpleName();

    private final int RESPONSE_CODE_OK = 0;
    /**
     * onError assigns this code to network and local failures, and onFailure then shows no toast
     * while a context is set.
     */
    private final int RESPONSE_FATAL_ERROR = -1;

    /**
     * 主线程名称
     */
    public static final String Thread_Main = "main";
    private LoadingDialog dialog;
    private Disposable disposable;
    private static Gson gson = new Gson();

    private int errorCode;
    private String errorMsg = "未知的错误！";

    private Context mContext;

    /**
     * The dialog is shown at construction, before subscription, and only for an Activity; an
     * exception from show() is swallowed.
     */
    public BaseObserver(Context mCtx) {
        mContext = mCtx;
        if (mCtx instanceof Activity) {
            if (dialog == null) {
                dialog = new LoadingDialog(mCtx);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                dialog.setMessage("数据加载中");
                dialog.show();
            } catch (Exception e) {
            }
        }
    }
    /**
     * showProgress is ignored here and no dialog is created, so no loading indicator appears.
     */
    public BaseObserver(Context mCtx, boolean showProgress) {
        mContext = mCtx;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        disposable = d;

    }

    @Override
    public final void onNext(HttpResult<T> result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Disposes after the first response, so each subscription handles one HttpResult.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }

        if (result.getCode() == RESPONSE_CODE_OK) {
            onSuccess(result.getData());
        } else {
            onFailure(result.getCode(), result.getMsg());
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (e instanceof ApiException) {
            // errorCode is left unchanged (0 at first), so this message goes on to be toasted.
            errorMsg = ((ApiException) e).getLocalizedMessage();
        } else if (e instanceof SocketTimeoutException) {//服务器响应超时
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "服务器响应超时";
        } else if (e instanceof ConnectException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "网络连接异常，请检查网络";
        } else if (e instanceof RuntimeException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "运行时错误";

        } else if (e instanceof UnknownHostException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "无法解析主机，请检查网络连接";

        } else if (e instanceof UnknownServiceException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "未知的服务器错误";

        } else if (e instanceof IOException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "没有网络，请检查网络连接";
        }
        // An error matching no branch reports the previous or default code and message.
        onFailure(errorCode, errorMsg);
    }

    @Override
    public final void onComplete() {

    }

    /**
     * 成功处理
     *
     * @param data 数据
     */
    public abstract void onSuccess(T data);

    /**
     * 失败处理
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    @CallSuper
    public void onFailure(int code, String msg) {
        // Example: a timeout from onError passes -1, so with a context nothing is shown; a server
        // code of 5 shows its message.
        if (code != RESPONSE_FATAL_ERROR || mContext == null) {
            disposeErrorCode(msg, code);
        }
    }

    /**
     * 根据错误码处理错误
     *
     * @param msg  错误信息
     * @param code 错误码
     */
    private final void disposeErrorCode(String msg, int code) {
        // Toasts appear only on the main thread. Failures on other threads show nothing.
        if (mContext != null && Looper.myLooper() == Looper.getMainLooper()) {
            MyToast.makeTextAnim(mContext, msg, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
        }
    }
}
