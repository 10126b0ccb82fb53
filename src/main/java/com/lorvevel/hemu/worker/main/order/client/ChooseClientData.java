/*
 * Reply body of the client search: a page field plus the list of clients, each serializable so
 * that one can travel in a result Bundle.
 */
package com.lorvevel.hemu.worker.main.order.client;

import java.io.Serializable;
import java.util.List;

public class ChooseClientData implements Serializable {

    public String page;
    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public String id;
        public String mobile;
        public String full_address;
        public String name;
    }
}
