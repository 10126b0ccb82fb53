/*
 * Holds a message-list response: a page value and a list of messages whose fields all arrive as
 * strings. The row holder shows only user_name, created_at and content.
 */
package com.lorvevel.hemu.worker.main.order.message;

import java.io.Serializable;
import java.util.List;

public class MessageListData implements Serializable {

    public String page;

    public List<MessageBean> list;
    public static class MessageBean implements Serializable {
        public String id;
        public String type;
        public String title;
        public String content;
        public String user_name;
        public String order_id;
        public String created_at;
    }
}
