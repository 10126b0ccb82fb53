/*
 * Validates the review form read from CheckItemView, builds the request parameters and hands them
 * to CheckItemModel; each failed check shows a toast and sends nothing.
 */
package com.lorvevel.hemu.worker.main.order.item;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CheckItemPresenter extends BasePresenter<CheckItemView> {
    private CheckItemView view;
    private Context context;
    private CheckItemModel model;

    public CheckItemPresenter(Context context, CheckItemView view) {
        this.context = context;
        this.view = view;
        model = new CheckItemModel(context, view);
    }

    public void confirmProject() {
        String itemId = view.getItemId();
        int state = view.getState();
        String refuseInfo = view.getRefuseInfo();
        Map<String, String> params = new HashMap<>();
        params.put("id", itemId);
        // The state is sent as its decimal text, for example "1" or "-1".
        params.put("state", "" + state);
        // Approval needs no extra field, and rejection needs a reason of at least 20 characters,
        // sent as refuse_txt. State 0 stops with a prompt to pick a result. For example, a
        // 19-character reason is refused and a 20-character one is sent.
        if (state == 1) {

        } else if (state == -1) {
            if (TextUtils.isEmpty(refuseInfo) || refuseInfo.length() < 20) {
                view.showToast("请填写不少于20字的拒绝原因");
                return;
            }
            params.put("refuse_txt", refuseInfo);
        } else {
            view.showToast("请选择审核结果");
            return;
        }

        model.confirmProject(itemId,params);
    }

}
