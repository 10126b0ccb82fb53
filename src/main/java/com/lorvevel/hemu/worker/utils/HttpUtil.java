/*
 * Reports whether the device has an active, connected network, using the application context.
 */
package com.lorvevel.hemu.worker.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvevel.hemu.worker.application.GApplication;

/**
 * 网络状态
 */
public class HttpUtil {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) GApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; being connected does not prove
        // the server is reachable.
        return info != null && info.isConnected();
    }
}
