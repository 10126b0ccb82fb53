/*
 * Wraps android.util.Log so that output happens only when BuildConfig.LOG_DEBUG is true.
 */
package com.lorvevel.hemu.worker.utils;

import android.util.Log;

import com.lorvevel.hemu.worker.BuildConfig;

/**
 * 日志，BuildConfig.LOG_DEBUG 为 false 时不输出
 */
public class LogUtil {

    public static String makeLogTag(Class<?> cls) {
        // Returns the simple name only, for example "UpdateService".
        return cls.getSimpleName();
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            // String.valueOf turns a null message, such as a null e.getMessage(), into "null",
            // because Log refuses a null message.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
