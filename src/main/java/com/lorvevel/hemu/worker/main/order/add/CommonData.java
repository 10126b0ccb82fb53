/*
 * One Serializable record type serves as the list item for levels, service contents, modes and
 * order types; order types also fill in the numeric value.
 */
package com.lorvevel.hemu.worker.main.order.add;

import java.io.Serializable;

public class CommonData implements Serializable{

    /**
     * id : 1
     * company_id : 1
     * name : 质量问题
     * mark_name : zl
     */
    public String cat_id;
    public String id;
    public String company_id;
    public String name;
    public String mark_name;

    public String cat_name;
    public String product_id;
    public int value;

}
