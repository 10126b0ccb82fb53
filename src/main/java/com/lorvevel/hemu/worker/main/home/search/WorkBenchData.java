/*
 * Response body for an order search: one page of orders plus a page number, handed to the
 * activity's refDataList.
 */
package com.lorvevel.hemu.worker.main.home.search;

import com.lorvevel.hemu.worker.main.home.HomeBean;

import java.io.Serializable;
import java.util.List;

public class WorkBenchData implements Serializable {

	/**
	 * On page 1 the activity adopts this list as its own backing list.
	 */
	public List<HomeBean.OrdersBean> list;

	public int page;


	public static class ListBean {


		public String cat_name;
		public String created_at;
		public String id;
		public String order_no;
		public String product_name;
		public String service_content_name;
		public int state;
		public String state_txt;
		public String technicals_mobile;
		public String technicals_name;

	}


}
