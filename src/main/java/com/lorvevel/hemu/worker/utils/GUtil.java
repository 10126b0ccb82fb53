/*
 * Static helpers for debouncing clicks, reading device and package info, and checking whether the
 * app is in the foreground.
 */
package com.lorvevel.hemu.worker.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.List;

/**
 * 通用工具
 */
public class GUtil {
    /**
     * This timestamp is shared by all callers, so a click on any view counts against clicks on
     * every other view within the window.
     */
    private static long lastClickTime;

    /**
     * True when called again within 500 ms of the last accepted call.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // A rejected click does not move lastClickTime, so the window counts from the last
        // accepted click: taps at 0, 300 and 600 ms give false, true, false.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 系统版本号
     */
    public static String getDeviceVerCode() {
        return Build.VERSION.RELEASE;
    }

    /**
     * application 下的 meta-data，没有时返回 null
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            // GET_META_DATA is needed, otherwise info.metaData is not filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Bundle.getString also returns null when the meta-data value was stored as a number
            // rather than text.
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 当前版本名 versionName
     */
    public static String getCurrentVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string rather than null, so callers can concatenate the result
            // directly.
            return "";
        }
    }

    /**
     * ANDROID_ID
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True while the app's process is the foreground process.
     */
    public static boolean isForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The system may return null here, which is treated as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches the process whose name equals the package name, so only the main process is
            // checked.
            if (process.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts; a visible but unfocused process ranks lower
                // and gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
