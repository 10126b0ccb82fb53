/*
 * Checks the view's address and, if one is present, asks the model to search for sites. A null or
 * empty address shows a toast and sends no request. Otherwise the parameters are search_site set
 * to the comma-joined address and type set to "site".
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AllotOrderPresenter extends BasePresenter<AllotOrderView> {
    AllotOrderView view;
    AllotOrderModel model;
    Activity activity;
    public AllotOrderPresenter(Activity activity,AllotOrderView view){
        this.view = view;
        this.activity = activity;
        // The model gets the same view, so search results skip the presenter and go straight to
        // the activity.
        model = new AllotOrderModel(view,activity);
    }

    public void searchSite(){
        Map<String,String> param = new HashMap<>();
        String address = view.getAddress();
        if(TextUtils.isEmpty(address)){
            view.showToast("请选择地址");
        }else {
            param.put("search_site",address);
            param.put("type","site");
            model.searchOrder(param);
        }

    }
}
