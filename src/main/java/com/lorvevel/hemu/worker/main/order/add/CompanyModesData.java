/*
 * Holds one page of service modes from the server: the page number as a string and the list of
 * modes.
 */
package com.lorvevel.hemu.worker.main.order.add;

import java.io.Serializable;
import java.util.List;

public class CompanyModesData implements Serializable{

    /**
     * list : [{"id":"24","company_id":"1","cat_id":"1","name":"免费修","mark_name":"mfx"},{"id":"25","company_id":"1","cat_id":"1","name":"检测","mark_name":"jc"},{"id":"29","company_id":"1","cat_id":"1","name":"上门","mark_name":"sm"},{"id":"30","company_id":"1","cat_id":"1","name":"模式1","mark_name":"test1"},{"id":"32","company_id":"1","cat_id":"1","name":"测试模式","mark_name":"ccms"}]
     * page : 1
     */

    public String page;
    /**
     * Each mode is a CommonData item with an id, company id, category id, name and mark_name, as
     * in the sample above.
     */
    public List<CommonData> list;

}
