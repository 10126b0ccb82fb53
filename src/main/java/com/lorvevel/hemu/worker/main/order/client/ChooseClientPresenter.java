/*
 * Builds a paged customer search request from the search text the view currently holds and passes
 * it to the model. The model is created with the same context and view, so it can deliver its
 * results back through that view.
 */
package com.lorvevel.hemu.worker.main.order.client;

import android.content.Context;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ChooseClientPresenter extends BasePresenter<ChooseClientView> {
    private Context context;
    private ChooseClientView chooseClientView;
    private ChooseClientModel chooseClientModel;

    public ChooseClientPresenter(Context context, ChooseClientView chooseClientView) {
        this.context = context;
        this.chooseClientView = chooseClientView;

        this.chooseClientModel = new ChooseClientModel(context, chooseClientView);
    }

    /**
     * The page number is sent as a decimal string (page 3 becomes "3"), and the type is always
     * "customer".
     */
    public void searchClient(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "customer");
        params.put("search_content", chooseClientView.getSearchContent());
        params.put("page", "" + page);
        chooseClientModel.searchClient(params);
    }
}
