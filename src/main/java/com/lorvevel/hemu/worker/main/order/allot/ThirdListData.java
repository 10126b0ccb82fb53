/*
 * Serializable shape of one page of third-party entries; ThirdBean is Serializable too, so a
 * chosen entry can be put into a Bundle.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import java.io.Serializable;
import java.util.List;

public class ThirdListData implements Serializable {

    public String page;
    public List<ThirdBean> list;

    public static class ThirdBean implements Serializable{
        public String id;
        public String name;
        public String no;
    }
}
