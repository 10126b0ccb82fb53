/*
 * Validates the courier name and tracking number read from the view, builds the request parameters
 * and asks CheckPartReceiveModel to submit them.
 */
package com.lorvevel.hemu.worker.main.order.parts.receive;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CheckPartReceivePresenter extends BasePresenter<CheckPartReceiveView> {
    private CheckPartReceiveView view;
    private CheckPartReceiveModel model;
    private Context context;

    public CheckPartReceivePresenter(Context context, CheckPartReceiveView view) {
        this.context = context;
        this.view = view;
        this.model = new CheckPartReceiveModel(context, view);
    }

    public void checkParts() {
        String partId = view.getPartId();
        String expressName = view.getExpressName();
        String expressNo = view.getExpressNo();

        // "id" is always put. "express_name" and "express_no" are added only as each check passes,
        // and the request goes out only when both are non-empty. For example, a chosen courier
        // with a blank number shows the number toast and sends nothing.
        Map<String, String> params = new HashMap<>();
        params.put("id", partId);
        // The courier is checked first, so when both fields are missing only the courier toast
        // appears.
        if (TextUtils.isEmpty(expressName)) {
            view.showToast("请选择快递公司");
        } else {
            params.put("express_name", expressName);
            if (TextUtils.isEmpty(expressNo)) {
                view.showToast("请填写快递单号");
            } else {
                params.put("express_no", expressNo);
                model.workerConfirmPart(partId, params);
            }
        }
    }
}
