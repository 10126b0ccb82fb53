/*
 * Install-method page reply: the page value and its entries. Entries are Serializable so one can
 * be passed in an Intent extra.
 */
package com.lorvevel.hemu.worker.main.order.install;

import java.io.Serializable;
import java.util.List;

public class InstallMethodData implements Serializable {

    public String page;
    public List<InstallBean> list;

    public static class InstallBean implements Serializable{

        public String content;
        public String created_at;
        public String id;
        public String product_id;
        public String title;
        public String video_url;
    }
}
