/*
 * Callback the model uses to deliver each fetched home page.
 */
package com.lorvevel.hemu.worker.main.home;

import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface HomeFragmentView extends BaseView {

    void finishData(HomeBean data);

}
