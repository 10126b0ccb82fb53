/*
 * Serializable data holder shaped like LoginEntity, but several fields are typed Object, so
 * callers must check or cast them before use.
 */
package com.lorvevel.hemu.worker.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 登录实体类
 */
public class UserInfo implements Serializable {

    public String id;
    public String name;
    public String company_id;
    public Object parent_id;
    public Object company_user_no;
    public String site_id;
    public String full_address;
    public String mobile;
    public String token;
    public Object state;
    public Object created_at;
    public String updated_at;
    public List<String> user_permissions;
}
