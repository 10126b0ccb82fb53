/*
 * Checks the review before sending it. It builds the request parameters from the view's fee id and
 * state, requires a refusal reason when state is -1, and stops with a prompt for any state other
 * than 1 or -1.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CheckFeePresenter extends BasePresenter<CheckFeeView> {

    private Context context;
    private CheckFeeView view;
    private CheckFeeModel model;

    public CheckFeePresenter(Context context, CheckFeeView view) {
        this.context = context;
        this.view = view;
        model = new CheckFeeModel(context, view);
    }

    public void confirmFee() {
        String feeId = view.getFeeId();
        int state = view.getState();
        String refuseInfo = view.getRefuseInfo();
        Map<String, String> params = new HashMap<>();
        params.put("id", feeId);
        params.put("state", state + "");
        switch (state) {
            case 1:
                break;
            case -1:
                // Example: a 19-character reason is rejected with a toast and nothing is sent,
                // while one of 20 or more characters is added as refuse_txt.
                if (TextUtils.isEmpty(refuseInfo) || refuseInfo.length() < 20) {
                    view.showToast("请填写不少于20字的拒绝原因");
                    return;
                }
                params.put("refuse_txt", refuseInfo);
                break;
            // Covers the initial state of 0, when no review result has been chosen yet.
            default:
                view.showToast("请选择审核结果");
                return;
        }

        model.confirmFee(feeId, params);
    }

}
