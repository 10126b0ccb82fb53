/*
 * Validates the review form and builds the request parameters from the view's getters before
 * passing them to the model. The id and state are always included; the other keys depend on the
 * chosen result.
 */
package com.lorvevel.hemu.worker.main.order.parts;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CheckPartPresenter extends BasePresenter<CheckPartView> {
    private Context context;
    private CheckPartView view;
    private CheckPartModel model;

    public CheckPartPresenter(Context context, CheckPartView view) {
        this.context = context;
        this.view = view;
        model = new CheckPartModel(context, view);
    }

    /**
     * 审核配件
     */
    public void checkParts() {
        String partId = view.getPartId();
        int state = view.getState();
        String expressName = view.getExpressName();
        String expressNo = view.getExpressNo();
        boolean isBack = view.getIsBack();
        String backAddress = view.getBackAddress();
        String refuseInfo = view.getRefuseInfo();

        Map<String, String> map = new HashMap<>();

        map.put("id", partId);
        map.put("state", state + "");

        // Pass requires a courier name and tracking number, and a return address when return is
        // on; for example, with a courier chosen but no number, the toast is shown and nothing is
        // sent.
        if (state == 1) {
            if (TextUtils.isEmpty(expressName)) {
                view.showToast("请选择快递公司");
                return;
            }
            map.put("express_name", expressName);

            if (TextUtils.isEmpty(expressNo)) {
                view.showToast("请填写快递单号");
                return;
            }
            map.put("express_no", expressNo);
            // The return flag is sent as "1" or "0".
            map.put("part_back", (isBack ? 1 : 0) + "");
            if (isBack) {
                if (TextUtils.isEmpty(backAddress)) {
                    view.showToast("请输入返件地址");
                    return;
                }
            }
            // The address is sent whether or not return is on; when return is off it may be empty.
            map.put("part_back_adr", backAddress);
        } else if (state == -1) {
            // Length is counted in Java chars after trimming: a 19-char reason is rejected and a
            // 20-char reason is accepted.
            if (TextUtils.isEmpty(refuseInfo) || refuseInfo.length() < 20) {//拒绝原因太少
                view.showToast("请填写不少于20字的拒绝原因");
                return;
            }

            map.put("refuse_txt", refuseInfo);
        } else {
            view.showToast("请选择审核结果");
            return;
        }


        model.confirmPart(partId, map);
    }
}
