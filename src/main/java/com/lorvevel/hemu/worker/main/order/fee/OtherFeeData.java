/*
 * Serializable holder for a page of fee types, so that it and each FeeBean can be passed between
 * screens as intent extras.
 */
package com.lorvevel.hemu.worker.main.order.fee;

import java.io.Serializable;
import java.util.List;

public class OtherFeeData implements Serializable {

    public String page;
    public List<FeeBean> list;


    public static class FeeBean implements Serializable {

        public String id;
        public String mark_name;
        public String name;
        public String price;

    }

}
