/*
 * Sends the part-list requests through the HttpData singleton and passes each successful result to
 * the PartListView given at construction. The part list goes to finishData(PartListData) and the
 * application result to finishData(IsOk), chosen by overload. Failures only run BaseObserver's own
 * onFailure, so the view gets no callback on error.
 */
package com.lorvevel.hemu.worker.main.order.parts;

import android.content.Context;

import com.lorvevel.hemu.worker.entity.IsOk;
import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class PartListModel {
    private PartListView view;
    private Context context;

    public PartListModel(Context context, PartListView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 获取配件清单
     */
    public void getPartList(String orderId, String page) {
        // orderId and page are passed on as the strings the view returned, with no parsing or
        // checks here.
        HttpData.getInstance().getPartList(orderId, page, new BaseObserver<PartListData>(context) {

            @Override
            public void onSuccess(PartListData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);
            }
        });
    }

    /**
     * 申请配件
     */
    public void applyParts(String id, Map<String, String> params) {
        // params carries the single "parts" entry assembled in PartListPresenter.applyParts.
        HttpData.getInstance().applyParts(id, params, new BaseObserver<IsOk>(context) {

            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);
            }
        });
    }
}
