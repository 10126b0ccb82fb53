/*
 * Contract the presenter and model use to read search input and deliver results.
 */
package com.lorvevel.hemu.worker.main.home.search;

import com.lorvevel.hemu.worker.mvp.view.BaseView;

public interface WorkBenchSearchView extends BaseView {

	void onFinished(WorkBenchData data);

	String getSearchContent();

	int getType();

}
