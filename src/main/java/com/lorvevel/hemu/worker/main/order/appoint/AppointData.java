/*
 * Shape of one page of people who can be given an order: id, name, mobile and full address.
 * isChecked starts false and holds selection state on the client.
 */
package com.lorvevel.hemu.worker.main.order.appoint;

import java.io.Serializable;
import java.util.List;

public class AppointData implements Serializable {
    public int page;
    public List<AppointBean> list;
    public static class AppointBean {
        public String id;
        public String name;
        public String mobile;
        public String full_address;
        public boolean isChecked = false;
    }
}
