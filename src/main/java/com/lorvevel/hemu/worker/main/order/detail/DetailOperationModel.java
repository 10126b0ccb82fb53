/*
 * Sends the order-detail actions (back confirm, worker confirm, and deletion of a part, project or
 * fee) to the server through the HttpData singleton, then hands each reply to the
 * DetailOperationView given at construction. Every request gets a BaseObserver<IsOk> built with
 * the stored Context. Its onSuccess forwards the IsOk result to a view callback, and its onFailure
 * only defers to BaseObserver. Each call returns at once, and the view learns the outcome later
 * from the callback.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

public class DetailOperationModel {

    /**
     * Package-private and set only in the constructor; every success callback below reads it
     * through DetailOperationModel.this.
     */
    DetailOperationView view;
    private Context context;

    public DetailOperationModel(DetailOperationView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void backConfirm(String partId) {
        // Success goes to finishDataBackConfirm, but the view gets no callback on failure, so any
        // error display is whatever BaseObserver.onFailure does.
        HttpData.getInstance().backConfirm(partId, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                DetailOperationModel.this.view.finishDataBackConfirm(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    public void workerConfirm(String partId) {
        HttpData.getInstance().workerConfirm(partId, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                DetailOperationModel.this.view.finishDataWorkerConfirm(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    public void delPart(String partId) {
        HttpData.getInstance().delPart(partId, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                DetailOperationModel.this.view.finishDataDel(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * delPart, delProject and delFee all report through the same finishDataDel callback, so the
     * view receives an IsOk with no sign of which kind of item was deleted.
     */
    public void delProject(String projectId) {
        HttpData.getInstance().delProject(projectId, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                DetailOperationModel.this.view.finishDataDel(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    public void delFee(String feeId) {
        HttpData.getInstance().delFee(feeId, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                DetailOperationModel.this.view.finishDataDel(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }
}
