/*
 * Serializable container for a nested dispatch option list and a mobile string. Each
 * DispatchEntity pairs a mark_name code with a display name, as in the sample.
 */
package com.lorvevel.hemu.worker.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description:系统权限 联系方式
 */

public class SysInfo implements Serializable {
    /**
     * list : {"dispatch":[{"mark_name":"1","name":"是"},{"mark_name":"0","name":"否"}]}
     */

    public ListEntity list;
    public String technicals_mobile;

    public static class ListEntity {
        /**
         * mark_name : 1
         * name : 是
         */

        public List<DispatchEntity> dispatch;

        /**
         * mark_name holds the code as a string, so comparisons are string comparisons.
         */
        public static class DispatchEntity implements Serializable {
            public String mark_name;
            public String name;
        }
    }
}
