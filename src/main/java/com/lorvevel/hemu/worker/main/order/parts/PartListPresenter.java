/*
 * Reads the order id, page and chosen parts from the PartListView and hands them to a
 * PartListModel built with the same view. Results therefore reach the view through the model, not
 * through this presenter.
 */
package com.lorvevel.hemu.worker.main.order.parts;

import android.content.Context;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartListPresenter extends BasePresenter<PartListView> {
    private Context context;
    private PartListView view;
    private PartListModel model;

    public PartListPresenter(Context context, PartListView view) {
        this.context = context;
        this.view = view;
        this.model = new PartListModel(context, view);
    }

    public void getPartList() {
        String page = view.getPage();
        String orderId = view.getOrderId();
        model.getPartList(orderId, page);
    }

    public void applyParts() {
        String orderId = view.getOrderId();
        List<PartListData.PartBean> partBeanList = view.getList();
        // Each part with a count above zero adds "part_id,count;". For example, part 7 with count
        // 2 and part 9 with count 1 give "7,2;9,1;", while parts with a count of zero or less are
        // skipped.
        StringBuilder sb = new StringBuilder();
        for (PartListData.PartBean bean : partBeanList) {
            if (bean.count > 0) {
                sb.append(bean.part_id + "," + bean.count + ";");
            }
        }
        // Any appended entry is at least four characters, so this is false only when no part had a
        // positive count; in that case a toast is shown and no request is sent.
        if(sb.length()>1){
            Map<String, String> params = new HashMap<>();
            params.put("parts", sb.toString());
            model.applyParts(orderId, params);
        }else{
            view.showToast("暂未选择配件");
        }
    }
}
