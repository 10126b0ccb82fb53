package com.lorvevel.hemu.worker.grantor;

import android.support.annotation.NonNull;

/**
 * 权限结果的监听器
 */

public interface PermissionListener {
    /**
     * 允许的权限
     */
    void permissionGranted(@NonNull String[] permissions);
    /**
     * 拒绝的权限
     */
    void permissionDenied(@NonNull String[] permissions);
}
