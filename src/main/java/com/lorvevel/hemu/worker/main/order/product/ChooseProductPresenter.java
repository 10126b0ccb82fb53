/*
 * Turns screen actions into model requests. Each method reads the ids it needs from the view at
 * call time and turns the page number into text, so 1 becomes "1".
 */
package com.lorvevel.hemu.worker.main.order.product;

import android.content.Context;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

public class ChooseProductPresenter extends BasePresenter<ChooseProductView> {
    private Context context;
    private ChooseProductModel model;
    private ChooseProductView view;

    public ChooseProductPresenter(Context context, ChooseProductView view){
        this.context = context;
        this.view = view;
        // The model gets the same view, so replies skip the presenter and go straight to the
        // screen.
        model = new ChooseProductModel(context,view);
    }

    public void getProduct(int page) {
        String customer_id = view.getCustomId();
        model.getProduct(customer_id, page + "");
    }

    public void getProductDetail(int page) {
        // May be null when the view has no category selected, and it is passed on unchanged.
        String catId = view.getCatId();
        model.getProductDetail(catId, page + "");
    }

    public void getProductByCustomer(int page) {
        String customer_id = view.getCustomId();
        model.getProductByCustomer(customer_id, page + "");
    }

    public void getProductInfoByCustomer(String product_id) {
        String customer_id = view.getCustomId();
        // Concatenating an empty string leaves a String unchanged but turns null into the text
        // "null".
        model.getProductInfoByCustomer(customer_id, product_id + "");
    }

}
