/*
 * Event object carrying one int type code; TYPE_HANDLE is its named value.
 */
package com.lorvevel.hemu.worker.entity;

public class RefreshDetailEvent {
    public int type;

    public static final int TYPE_HANDLE = 0x2001;//可以开始订单了
}
