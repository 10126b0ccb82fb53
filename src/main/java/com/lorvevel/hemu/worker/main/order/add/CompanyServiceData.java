/*
 * Holds the lists the server returns for company services, which supply the choices on the
 * add-order screen.
 */
package com.lorvevel.hemu.worker.main.order.add;

import java.io.Serializable;
import java.util.List;

/**
 * All five lists use CommonData as their item type, so one record class serves every kind of
 * choice.
 */
public class CompanyServiceData implements Serializable{
    /**
     * level : [{"id":"3","company_id":"1","name":"等级3","mark_name":"dj3"}]
     * service_content : [{"id":"1","company_id":"1","name":"维修","mark_name":"wx"}]
     * fees : []
     * order_type : [{"name":"质量索赔","mark_name":"zlsp","value":1},{"name":"用户选购","mark_name":"yhxg","value":4},{"name":"找件备件","mark_name":"zjbj","value":8},{"name":"厂家设备","mark_name":"cjsb","value":16},{"name":"质量问题","mark_name":"zlwt","value":17}]
     * modes : []
     */

    public List<CommonData> level;
    public List<CommonData> service_content;
    public List<CommonData> fees;
    /**
     * Unlike the other lists, order type items carry a numeric value alongside name and mark_name.
     */
    public List<CommonData> order_type;
    public List<CommonData> modes;

    public static class OrderTypeBean {
        public String mark_name;
        public String name;
        public int value;
    }

    public static class FeesBean {
        public String company_id;
        public String id;
        public String mark_name;
        public String name;
    }

    public static class ServiceContentBean {
        public String company_id;
        public String id;
        public String mark_name;
        public String name;
    }

    public static class LevelBean {
        public String company_id;
        public String id;
        public String mark_name;
        public String name;
    }

}
