/*
 * Reply shape for one page of service projects: a page marker plus the list of projects that the
 * adapter shows.
 */
package com.lorvevel.hemu.worker.main.order.item;

import java.io.Serializable;
import java.util.List;

public class ServiceItemData implements Serializable {
    public String page;
    public List<ServiceItemBean> list;

    public static class ServiceItemBean {
        public String id;
        public String name;
        /**
         * Whole-number price; the holder prints it followed by "元", so 150 shows as "150元".
         */
        public int price;
        public String cat_id;
        public String service_content_id;
    }
}
