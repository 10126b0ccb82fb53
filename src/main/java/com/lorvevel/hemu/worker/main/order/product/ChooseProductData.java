/*
 * Reply to the first product query. It carries the category list for the left column and,
 * optionally, the customer's products for the right.
 */
package com.lorvevel.hemu.worker.main.order.product;

import com.lorvevel.hemu.worker.main.order.add.CommonData;

import java.io.Serializable;
import java.util.List;

public class ChooseProductData implements Serializable {
    public String page;
    public List<LeftData> cat_list;
    public List<CommonData> customer_products;

}
