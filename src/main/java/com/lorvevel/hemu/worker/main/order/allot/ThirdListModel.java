/*
 * Fetches one page of third-party entries through HttpData and passes a successful response to the
 * view's finishData. A failure goes only to BaseObserver's own handling, so the view gets no
 * callback for it.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import android.content.Context;

import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

public class ThirdListModel {
    ThirdListView view;
    private Context context;

    public ThirdListModel(ThirdListView view, Context context) {
        this.view = view;
        this.context = context;
    }
    /**
     * page is the string from ThirdListView.getPage, e.g. "1" for a fresh list or "2" after one
     * load-more.
     */
    public void getThirdList(String page) {
        HttpData.getInstance().getThirdList(page, new BaseObserver<ThirdListData>(context) {
                    @Override
                    public void onSuccess(ThirdListData data) {
                        view.finishData(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }
                });
    }
}
