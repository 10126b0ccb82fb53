/*
 * Sends the four product requests through the shared HttpData client and passes each successful
 * reply straight to the view. Every call builds a BaseObserver tied to the context. The
 * category-and-customer reply goes to finishData, both product-list replies go to finishDataRight,
 * and a single product's details go to finishDataDetail. Failures only defer to BaseObserver's own
 * handling, so the view gets no callback on error.
 */
package com.lorvevel.hemu.worker.main.order.product;

import android.content.Context;

import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

public class ChooseProductModel{
    private ChooseProductView chooseProductView;
    private Context context;
    public ChooseProductModel(Context context, ChooseProductView chooseProductView){
        this.context = context;
        this.chooseProductView = chooseProductView;
    }
    public void getProduct(String customer_id, String page) {
        // HttpData takes page before customer_id, which is the reverse of this method's parameter
        // order.
        HttpData.getInstance().productCats(page,customer_id,new BaseObserver<ChooseProductData>(context) {
            @Override
            public void onSuccess(ChooseProductData data) {
                chooseProductView.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });

    }

    public void getProductDetail(String catId, String page) {
        // Page comes first here too, then the category id. The reply fills the right column.
        HttpData.getInstance().getProductDetail(page,catId,new BaseObserver<RightData>(context) {
            @Override
            public void onSuccess(RightData data) {
                chooseProductView.finishDataRight(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });

    }

    public void getProductByCustomer(String customer_id, String page) {
        // Returns the same reply type as getProductDetail, so the view cannot tell which query
        // answered.
        HttpData.getInstance().getProductByCustomer(page,customer_id,new BaseObserver<RightData>(context) {
            @Override
            public void onSuccess(RightData data) {
                chooseProductView.finishDataRight(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });

    }

    public void getProductInfoByCustomer(String id, String product_id) {
        // Here the order is unchanged: the customer id first, then the product id.
        HttpData.getInstance().getProductInfoByCustomer(id,product_id,new BaseObserver<ProductDetailData>(context) {
            @Override
            public void onSuccess(ProductDetailData data) {
                chooseProductView.finishDataDetail(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });

    }


}
