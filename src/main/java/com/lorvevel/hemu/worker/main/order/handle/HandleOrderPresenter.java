/*
 * Checks the choices read from HandleOrderView and, when they pass, builds the parameter map for
 * HandleOrderModel. The constructor creates that model with the same view and activity.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class HandleOrderPresenter extends BasePresenter<HandleOrderView> {
     HandleOrderView view ;
     HandleOrderModel model;
     Activity activity;

    public HandleOrderPresenter(Activity activity ,HandleOrderView view) {
        this.view = view;
        this.activity = activity;
        model = new HandleOrderModel(view ,activity);
    }

    public void handleOrder(){
        String id = view.getOrderId();
        if (TextUtils.isEmpty(id)){
            view.showToast("工单错误");
        }else {
            String state = view.getState();
            // Empty means no choice has been made yet, and "-1" comes from the dialog's cancel
            // entry. Both stop here with a toast.
            if (TextUtils.isEmpty(state) || TextUtils.equals("-1" , state)){
                view.showToast("请选择受理状态");
            }else {
                String technicalId = view.getTechnicalsId();
                String content = view.getRefuseContent();
                Map<String ,String > params = new HashMap<>();
                // Refusal ("0") needs refuse_handle_context and acceptance ("1") needs
                // technicals_id. Any other state value skips both checks and is sent with state
                // only. For example, state "1" with technical id "7" sends {technicals_id=7,
                // state=1}.
                if ("0".equals(state)){
                    if (TextUtils.isEmpty(content)){
                        view.showToast("请填写拒绝原因");
                        return;
                    }else {
                        params.put("refuse_handle_context" ,content);
                    }
                }else if ("1".equals(state)){
                    if (TextUtils.isEmpty(technicalId)){
                        view.showToast("请选择技术支持");
                        return;
                    }else {
                        params.put("technicals_id" , technicalId);
                    }
                }
                // state is added to every map that reaches the model, after the key set by the
                // branch above.
                params.put("state" , state);
                model.handleOrder(id, params);
            }

        }

    }
}
