/*
 * Serializable push payload held in public string fields, named in the style of the JSON sample in
 * the class comment. Each field can be read or written directly or through the accessor pairs
 * below, and both paths touch the same value.
 */
package com.lorvevel.hemu.worker.entity;

import java.io.Serializable;

/**
 * Description:推送 订单详情/身份过期/日常推送
 */

public class PushTypeData implements Serializable {
    /**
     * {"type":"1","content":"下午好，您可以开始为xxx订单进行服务了","order_id":""}
     */
    private static final long serialVersionUID = -6042340390075767634L;
    /**
     * Each of these fields is null until assigned; nothing here checks or converts the values.
     */
    public String type;
    public String content;
    public String order_id;
    public String push_type;
    public String image_url;
    public String msg_id;
    /**
     * speaker and speaker_text have no getter or setter, so they are reached only through the
     * public fields.
     */
    public String speaker;
    public String speaker_text;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }
}
