/*
 * Fetches one page of home orders through HttpData and hands a successful HomeBean to the view's
 * finishData. Failures go to BaseObserver's default handling, so the view is not told about them.
 */
package com.lorvevel.hemu.worker.main.home;

import android.content.Context;

import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

/**
 * @Purpose：获取数据
 */
public class HomeFragmentModel {
    HomeFragmentView view;
    private Context context;


    public HomeFragmentModel(HomeFragmentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getOrderList (String page) {
        HttpData.getInstance().getOrderList(page, new BaseObserver<HomeBean>(context) {
            @Override
            public void onSuccess(HomeBean data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                // Only defers to the base observer; finishData is not called, so the list keeps
                // its current contents.
                super.onFailure(code, message);
            }
        });
    }
}
