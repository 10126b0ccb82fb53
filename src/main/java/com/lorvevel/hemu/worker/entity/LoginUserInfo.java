/*
 * Groups one worker record, one InfoBean of three URL or image strings, and a list of recharge
 * tiers. WorkerBean reuses every LoginEntity field and adds balance, codes and timestamp strings.
 */
package com.lorvevel.hemu.worker.entity;

import java.io.Serializable;
import java.util.List;

public class LoginUserInfo implements Serializable {

    public WorkerBean worker;
    public InfoBean info;
    public List<RechargeListBean> recharge_list;

    /**
     * Extends LoginEntity, so id, token, state and user_permissions are read through a WorkerBean
     * as well.
     */
    public static class WorkerBean extends LoginEntity {

        public String balance;
        public Object company_user_no;
        public Object parent_id;
        public String wx_pub_url;
        public String pub_code_img;
        public String updated_at;
        public String created_at;
    }

    public static class InfoBean {

        public String start_img;
        public String help_url;
        public String find_url;
    }

    /**
     * One recharge tier that pairs an int amount with an int give_amount; both default to 0 when
     * unset.
     */
    public static class RechargeListBean {
        /**
         * amount : 100
         * give_amount : 20
         */

        public int amount;
        public int give_amount;
    }
}
