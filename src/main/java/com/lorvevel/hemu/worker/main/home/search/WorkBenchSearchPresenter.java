/*
 * Turns the view's current mode and text into request parameters and passes them to the model.
 */
package com.lorvevel.hemu.worker.main.home.search;

import android.app.Activity;

import com.lorvevel.hemu.worker.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class WorkBenchSearchPresenter extends BasePresenter<WorkBenchSearchView> {

	private Activity activity;
	private WorkBenchSearchView benchSearchView;
	private WorkBenchSearchModel searchModel;

	public WorkBenchSearchPresenter(WorkBenchSearchView searchView,Activity activity) {
		this.benchSearchView = searchView;
		this.activity = activity;
		this.searchModel = new WorkBenchSearchModel(searchView,activity);
	}

	/**
	 * Reads the mode and text from the view at call time. E.g. page 3, type 1 and text abc give
	 * type=order, page=3, mobile=abc. Any type other than 1 sends order_no instead.
	 */
	public void startSearch(int page) {

		int type = benchSearchView.getType();
		String content = benchSearchView.getSearchContent();

		Map<String, String> params = new HashMap<>();
		params.put("type","order");
		params.put("page",""+page);
		if (type == 1) { //手机
			params.put("mobile",content);
		}else{ // 单号
			params.put("order_no",content);
		}
		
		searchModel.getWorkBenchBySearch(params);
	}


}
