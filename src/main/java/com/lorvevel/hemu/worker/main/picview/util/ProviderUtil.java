/*
 * Builds a provider name by appending ".provider" to the package name, so "com.example.app" gives
 * "com.example.app.provider".
 */
package com.lorvevel.hemu.worker.main.picview.util;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }

}
