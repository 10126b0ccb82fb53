/*
 * Shows a plain short system toast with the given message.
 */
package com.lorvevel.hemu.worker.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 普通短提示
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
