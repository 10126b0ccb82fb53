/*
 * Carries a page value, an unread count, a display flag and a list of orders. The class and its
 * nested OrderBean are Serializable, so they can be placed in a Bundle or Intent.
 */
package com.lorvevel.hemu.worker.main.work;

import com.lorvevel.hemu.worker.main.home.HomeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe : 订单列表
 */

public class OrderListData implements Serializable {
    public String page;
    public int unread_num;
    public String is_msg_display;


    /**
     * Elements are HomeBean.OrdersBean, the type OrderListAdapter and OrderListAdapterNoHead
     * bind.
     */
    public List<HomeBean.OrdersBean> orders;

    public static class OrderBean implements Serializable{
        public String id;
        public String order_id;
        public String order_no;
        public String state_txt;
        public String technicals_mobile;
        public String technicals_name;
        /**
         * Here state is an int, while OrderListHolder switches on each order's state as text, such
         * as "40".
         */
        public int state;
        public String product_id;
        public int is_red_notice;
        public String product_name;
        public String cat_id;
        public String cat_name;
        public String service_content_name;
        public String created_at;
    }
}
