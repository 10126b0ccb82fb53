/*
 * Sends the add-order screen's server requests through the HttpData singleton and delivers each
 * result straight to the AddOrderView. Most calls show a loading indicator before the request and
 * hide it on both success and failure. Errors are passed on to BaseObserver's own failure handling
 * after the local cleanup. getCompanyMalfunctions is the exception: it shows no loading indicator.
 */
package com.lorvevel.hemu.worker.main.order.add;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class AddOrderModel {

    /**
     * Results are delivered here directly, not returned to the presenter that created this model.
     */
    private AddOrderView view;
    private Context context;

    public AddOrderModel(Context context, AddOrderView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * @param page （1,2..）
     */
    public void getCompanyServices(String page) {
        // Shown before the request starts and hidden in both callbacks, so each call leaves the
        // indicator balanced whichever way the request ends.
        view.showLoading(0);
        HttpData.getInstance().getCompanyServices(page, new BaseObserver<CompanyServiceData>(context) {
            @Override
            public void onSuccess(CompanyServiceData companyServiceData) {
                AddOrderModel.this.view.hideLoading();
                AddOrderModel.this.view.finishCompanyServices(companyServiceData);
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                AddOrderModel.this.view.hideLoading();
                super.onFailure(error, errorMsg);
            }
        });
    }

    /**
     * @param page （1,2..）
     * @param contentId 服务内容id
     */
    public void getCompanyModes(String page, String contentId) {
        view.showLoading(0);
        // The HttpData call takes contentId first and page second, which is the reverse of this
        // method's own parameter order.
        HttpData.getInstance().getCompanyModes(contentId, page, new BaseObserver<CompanyModesData>(context) {
            @Override
            public void onSuccess(CompanyModesData companyModesData) {
                AddOrderModel.this.view.hideLoading();
                AddOrderModel.this.view.finishCompanyModes(companyModesData);
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                AddOrderModel.this.view.hideLoading();
                super.onFailure(error, errorMsg);
            }
        });
    }

    /**
     * @param productCatId 产品分类id
     * @param page 页数
     */
    public void getCompanyMalfunctions(String productCatId, String page) {
        // No loading indicator is shown here, so the callbacks have nothing to hide; a failure
        // goes only to the base handler.
        HttpData.getInstance().getCompanyMalfunctions(productCatId, page, new BaseObserver<MalfunctionData>(context) {
            @Override
            public void onSuccess(MalfunctionData malfunctionData) {
                AddOrderModel.this.view.finishCompanyMalfunctions(malfunctionData);
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                super.onFailure(error, errorMsg);
            }
        });
    }

    /**
     * create order
     */
    public void createOrder(Map<String, String> params){
        view.showLoading(0);
        HttpData.getInstance().createOrder(params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {
                // On success only the indicator is hidden; the IsOk result is not passed on to the
                // view.
                AddOrderModel.this.view.hideLoading();
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                AddOrderModel.this.view.hideLoading();
                super.onFailure(error, errorMsg);
            }
        });
    }

}
