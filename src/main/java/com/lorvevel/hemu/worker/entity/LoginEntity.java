/*
 * Serializable data holder made only of public fields, with no behaviour of its own;
 * LoginUserInfo.WorkerBean extends it and so inherits every field listed here.
 */
package com.lorvevel.hemu.worker.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 登录实体类
 */
public class LoginEntity implements Serializable {

    public String id;
    public String name;
    public String company_id;
    public String company_name;
    public String site_id;
    public String site_name;
    public String full_address;
    public String mobile;
    public long max_msg_id;
    public String token;
    public int state;
    public List<String> user_permissions;
}
