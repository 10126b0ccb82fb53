/*
 * Single-flag event object; isSuccess stays false until set.
 */
package com.lorvevel.hemu.worker.entity;

/**
 * Description:上传图片 完成事件
 */

public class UploadImageEvent {
    public boolean isSuccess;
}
