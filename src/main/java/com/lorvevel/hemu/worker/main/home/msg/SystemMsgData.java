/*
 * Deserialized page of system messages; each entry carries title, content and created_at text for
 * the message rows.
 */
package com.lorvevel.hemu.worker.main.home.msg;

import java.io.Serializable;
import java.util.List;

/**
 * One page of system messages.
 */
public class SystemMsgData implements Serializable {

    public List<MsgBean> list;

    public static class MsgBean implements Serializable {
        public String title;
        public String content;
        public String created_at;
    }
}
