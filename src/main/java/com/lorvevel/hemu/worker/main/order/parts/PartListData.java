/*
 * Data for one page of parts as received from the server: the page value and the list of parts on
 * it.
 */
package com.lorvevel.hemu.worker.main.order.parts;

import java.util.List;

public class PartListData {
    private static final long serialVersionUID = -7351815345128920747L;
    public String page;
    public List<PartBean> list;

    public static class PartBean {
        public String id;
        public String part_id;
        public String site_id;
        public String cat_id;
        public String name;
        public String fee;
        public String content;
        public String standard_id;
        public String part_no;
        public String created_at;
        public String update_at;

        /**
         * Java sets it to 0 when an object is created; PartListHolder's plus and minus buttons
         * change it.
         */
        public int count;//用于统计数量
    }

}
