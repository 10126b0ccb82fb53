/*
 * Details of one customer product, returned to the screen's caller under productDetailData with
 * flag -2. cat_name is typed Object, so check its type before use.
 */
package com.lorvevel.hemu.worker.main.order.product;

import java.io.Serializable;

public class ProductDetailData implements Serializable {
    public String id;
    public String customer_id;
    public String cat_id;
    public String prodcut_id;
    public int order_type;
    public String prodcut_name;
    public String order_type_txt;
    public Object cat_name;
    public String buy_date;
}
