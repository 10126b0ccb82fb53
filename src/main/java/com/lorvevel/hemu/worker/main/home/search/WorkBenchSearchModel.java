/*
 * Sends the search parameters to the order search endpoint through the shared HttpData client and
 * hands a successful WorkBenchData result to the view's onFinished; only the success callback is
 * overridden here.
 */
package com.lorvevel.hemu.worker.main.home.search;

import android.content.Context;

import com.lorvevel.hemu.worker.net.api.BaseObserver;
import com.lorvevel.hemu.worker.net.httpdata.HttpData;

import java.util.Map;

public class WorkBenchSearchModel {

	private Context context;
	private WorkBenchSearchView searchView;

	public WorkBenchSearchModel(WorkBenchSearchView searchView,Context context) {
		this.searchView = searchView;
		this.context = context;
	}

	public void getWorkBenchBySearch(Map<String, String> params) {
		HttpData.getInstance().searchOrder(params, new BaseObserver<WorkBenchData>(context) {
			@Override
			public void onSuccess(WorkBenchData data) {
				searchView.onFinished(data);
			}
		});
	}


}
