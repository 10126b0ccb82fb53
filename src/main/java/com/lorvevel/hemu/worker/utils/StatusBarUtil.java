/*
 * Sets the status bar to a solid, darkened or translucent black colour on Lollipop and later. For
 * images drawn under the bar, it can also push a view down by the bar's height. Every public
 * method ends in setStatusBarColor, which does nothing before Lollipop.
 */
package com.lorvevel.hemu.worker.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色/透明
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * color darkened by alpha (0-255).
     */
    public static void setColorForSwipeBack(Activity activity, int color, int alpha) {
        setStatusBarColor(activity, calculateStatusColor(color, alpha));
    }

    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        // An alpha of 0 gives a fully transparent bar.
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /**
     * Content is laid out under a black status bar of the given alpha; needOffsetView is moved
     * down by the status bar height.
     */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN lets content draw behind the status bar; LAYOUT_STABLE keeps the
        // insets steady.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.argb(alpha, 0, 0, 0));
        if (needOffsetView != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // The height is added to the existing margin, so calling this twice on the same view
            // offsets it twice.
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    private static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS set, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    private static int calculateStatusColor(int color, int alpha) {
        // Alpha 255 gives black and alpha 0 keeps the colour; for red 200 at alpha 51, a is 0.8
        // and red becomes 160.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        // The result is always opaque; alpha only darkens the colour.
        return Color.rgb(red, green, blue);
    }

    private static int getStatusBarHeight(Activity activity) {
        // A resource id of 0 means the system dimension was not found, and the height then falls
        // back to 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
