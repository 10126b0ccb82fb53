/*
 * Serializable response for one page of support people. ListBean travels between screens inside an
 * intent bundle, so it must stay Serializable.
 */
package com.lorvevel.hemu.worker.main.order.handle;

import java.io.Serializable;
import java.util.List;

public class SupportData implements Serializable {

    public String page;
    public List<ListBean> list;

    public static class ListBean implements Serializable{

        public String company_id;
        public String id;
        public String name;
        public String mobile;
    }
}
