/*
 * Serializable holder of four public strings; type carries its numeric code as text.
 */
package com.lorvevel.hemu.worker.entity;

import java.io.Serializable;

public class SocketData implements Serializable {
    /**
     * 消息类型1:小助手消息,2:未操作,5,订单通知到可接单
     */
    public String type;

    public String content;

    public String status;

    public String order_id;
}
