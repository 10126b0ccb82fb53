package com.lorvevel.hemu.worker.entity.event;

/**
 * Description:读取消息列表后
 */

public class FinishMessageList {
}
