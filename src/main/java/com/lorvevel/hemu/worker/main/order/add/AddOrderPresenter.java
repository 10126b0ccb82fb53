/*
 * Checks the input the add-order screen must provide before asking AddOrderModel to load service,
 * mode or malfunction lists. Page numbers are turned into strings here before they are sent. A
 * failed check shows a toast and makes no request.
 */
package com.lorvevel.hemu.worker.main.order.add;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

public class AddOrderPresenter extends BasePresenter<AddOrderView> {

    private Context context;
    private AddOrderModel model;
    private AddOrderView addOrderView;

    public AddOrderPresenter(Context context, AddOrderView addOrderView) {
        this.context = context;
        this.addOrderView = addOrderView;
        // The model gets the same view, so its results go straight to the view without passing
        // back through this presenter.
        model = new AddOrderModel(context, addOrderView);
    }

    /**
     *  @param page （1,2...）
     */
    public void getCompanyServices(int page){
        model.getCompanyServices(String.valueOf(page));
    }

    /**
     *  @param page （1,2...）
     */
    public void getCompanyModes(int page){
        String contentId = addOrderView.getContentId();
        // TextUtils.isEmpty rejects both null and an empty string, which is stricter than the
        // null-only checks in the methods below.
        if (TextUtils.isEmpty(contentId)){
            addOrderView.showToast("请先选择服务内容");
            return;
        }
        model.getCompanyModes(String.valueOf(page), contentId);
    }

    /**
     * @param page （1,2..）
     */
    public void getCompanyMalfunctions(int page, String productCatId){
        // Only null is rejected here. An empty productCatId is still sent.
        if (productCatId == null){
            addOrderView.showToast("请先选择产品");
            return;
        }
        model.getCompanyMalfunctions(productCatId, String.valueOf(page));
    }

    public void submitAddOrder(int page){
        String productId = addOrderView.getProductId();
        if (productId == null){
            addOrderView.showToast("请先选择产品");
            return;
        }
        model.getCompanyMalfunctions(productId, String.valueOf(page));
    }

}
