/*
 * Holds a display count and a list of platform entries, each with a link, name, state text and
 * order count.
 */
package com.lorvevel.hemu.worker.main.work;

import java.io.Serializable;
import java.util.List;

/**
 * Describe : 平台列表
 */

public class PlatformData implements Serializable {
    public int display_num;
    public List<PlatformBean> list;

    public static class PlatformBean implements Serializable{
        public String link;
        public String name;
        public String state;
        public int order_count;
    }
}
