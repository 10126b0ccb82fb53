/*
 * Builds the same animated toast as MyToast but on a green background, for success messages.
 */
package com.lorvevel.hemu.worker.utils;

import android.content.Context;
import android.widget.Toast;

import com.lorvevel.hemu.worker.R;

/**
 * 带动画的成功提示（绿色底）
 */
public class MyToastGreen {

    public static Toast makeTextAnim(Context context, CharSequence text, int duration, int animStyle) {
        // Delegating keeps the layout, position and animation identical to MyToast.
        return MyToast.makeTextAnim(context, text, duration, animStyle, R.drawable.core_utils_toast_bg_green);
    }
}
