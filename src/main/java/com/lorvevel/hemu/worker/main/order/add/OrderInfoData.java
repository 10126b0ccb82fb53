/*
 * Serializable holder for an order's chosen values: CommonData picks for level, type, fault,
 * product, service content and service mode, the chosen client, free-text buy time, contact and
 * description, an order id and an int flag.
 */
package com.lorvevel.hemu.worker.main.order.add;

import com.lorvevel.hemu.worker.main.order.client.ChooseClientData;

import java.io.Serializable;

public class OrderInfoData implements Serializable{
    public CommonData levelData;
    public CommonData order_type;
    public CommonData malfunctionData;
    public CommonData productData;
    public CommonData serviceContentData;
    public CommonData serviceModesData;
    public ChooseClientData.ListBean clientBean;
    public String buy_time;
    public String connection_name;
    public String connection_mobile;//联系人 电话
    public String order_desc;
    public String orderId;
    public int flag;

}
