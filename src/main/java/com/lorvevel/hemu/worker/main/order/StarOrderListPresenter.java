package com.lorvevel.hemu.worker.main.order;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

/**
 * Presenter of the starred and recent order screens, which read their rows from the local database.
 */
public class StarOrderListPresenter extends BasePresenter<StarOrderListView> {

    Activity activity;
    StarOrderListView view;

    public StarOrderListPresenter(Activity activity, StarOrderListView view) {
        this.activity = activity;
        this.view = view;
    }

}
