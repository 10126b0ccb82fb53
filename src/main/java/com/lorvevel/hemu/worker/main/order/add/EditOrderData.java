/*
 * Serializable flat record of an order's editable values: each chosen item appears as an id and
 * name pair, beside buy time, description, contact, customer mobile, order number and type. Only
 * order_type is an int; the rest are Strings.
 */
package com.lorvevel.hemu.worker.main.order.add;

import java.io.Serializable;

public class EditOrderData implements Serializable{

    public String cat_id;
    public String level_id;
    public String level_name;
    public String mode_id;
    public String mode_name;
    public String buy_time;
    public String malfunction_id;
    public String malfunction_name;
    public String order_desc;
    public String connect_user_name;
    public String connect_user_mobile;
    public String service_content_id;
    public String service_content_name;
    public String product_id;
    public String product_name;
    public String customer_id;
    public String customer_name;
    public String id;
    public int order_type;
    public String order_no;
    public String order_type_txt;
    public String customer_mobile;
}
