package com.lorvevel.hemu.worker.entity;

/**
 * Description:创建了一个工单
 */

public class AddOrderEvent {
}
