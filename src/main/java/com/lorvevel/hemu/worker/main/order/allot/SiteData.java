/*
 * Response for the site search: a page number and the list of sites. SiteBean is Serializable so a
 * tapped site can go back whole in an intent extra.
 */
package com.lorvevel.hemu.worker.main.order.allot;

import java.io.Serializable;
import java.util.List;

public class SiteData implements Serializable {
    public int page;
    public List<SiteBean> list;

    public static class SiteBean implements Serializable {
        public String id;
        public String name;
        public String full_address;
        public String mobile;
        public String cat_names;
        public String score;
    }
}
