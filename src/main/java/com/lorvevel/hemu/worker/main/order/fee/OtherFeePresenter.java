/*
 * Collects an extra-fee request from the view, checks it and passes it to OtherFeeModel, which the
 * constructor builds with the same context and view. getCompanyFee only forwards the view's page
 * string to the model. A request reaches the model only after it passes every check. Each failed
 * check shows one toast on the view and sends nothing.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OtherFeePresenter extends BasePresenter<OtherFeeView> {
    private OtherFeeView view;
    private OtherFeeModel model;
    private Context context;

    public OtherFeePresenter(Context context, OtherFeeView view) {
        this.context = context;
        this.view = view;
        model = new OtherFeeModel(context , view);
    }

    public void getCompanyFee(){
        String page = view.getPage();
        model.getCompanyFee(page);
    }

    public void applyFee(){
        Map<String  ,String > params = new HashMap<>();
        String orderId = view.getOrderId();
        String price = view.getPrice();
        String desc = view.getDesc();
        OtherFeeData.FeeBean feeBean = view.getFeeBean();
        // The checks run fee item, then price, then description, so only the first missing field
        // is reported.
        if (feeBean != null){

            // A fee item with an empty id is sent as type "mark_name" with fee_id "0". A fee item
            // that has an id is sent as type "other" with that id.
            if (TextUtils.isEmpty(feeBean.id)){
                params.put("fee_type" , "mark_name");
                params.put("fee_id" , "0");
            }else {
                params.put("fee_type" , "other");
                params.put("fee_id" , feeBean.id);
            }
            if (TextUtils.isEmpty(price)){
                view.showToast("请输入价格");
            }else {
                params.put("fee" , price);
                params.put("fee_name" , feeBean.name);
                if (TextUtils.isEmpty(desc)){
                    view.showToast("请输入费用描述");
                }else {
                    params.put("fee_desc" , desc);
                    model.applyFee(orderId , params);
                }
            }
        }else {
            view.showToast("请选择费用项目");
        }

    }
}
