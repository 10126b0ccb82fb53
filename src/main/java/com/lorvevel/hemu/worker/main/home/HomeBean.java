/*
 * Holds one page of the home screen response: order rows for the list, and image, title and link
 * entries for the banner carousel.
 */
package com.lorvevel.hemu.worker.main.home;

import java.util.List;

public class HomeBean {

    public String page;
    public int msg_dot;
    public List<OrdersBean> orders;
    public List<BannerBean> banner;

    public static class OrdersBean {

        public String id;
        public String order_no;
        public String project_id;
        public String project_name;
        public String customer_name;
        /**
         * Kept as a string: HomeAdapter matches it against codes such as "0" or "99" to pick the
         * status background, while state_txt is the text shown.
         */
        public String state;
        public String state_txt;
        public String created_at;
        public int order_type;
        public String order_type_txt;
        public String updated_at;
        public String full_address;
        public String city;
        public String district;



        public String cat_id;
        public String cat_name;
        public String address;
        public String order_lat;
        public String order_lng;
    }


    public static class BannerBean {
        public String image;
        public String title;
        public String url;
    }


}
