/*
 * Builds a Toast whose view is a centred TextView with white text, and replaces its window
 * animation by reflection. MyToastGreen reuses the same builder with a green background. The toast
 * is returned unshown, so callers must call show themselves.
 */
package com.lorvevel.hemu.worker.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvevel.hemu.worker.R;

import java.lang.reflect.Field;

/**
 * 带动画的提示（深色底）
 */
public class MyToast {

    /**
     * animStyle is a style holding the window enter/exit animations.
     */
    public static Toast makeTextAnim(Context context, CharSequence text, int duration, int animStyle) {
        // Uses the dark default background.
        return makeTextAnim(context, text, duration, animStyle, R.drawable.core_utils_toast_bg);
    }

    /**
     * Package-private, so only classes in this package choose the background.
     */
    static Toast makeTextAnim(Context context, CharSequence text, int duration, int animStyle, int background) {
        // makeText supplies the toast object and its duration; its default view is replaced below.
        Toast toast = Toast.makeText(context, text, duration);
        TextView textView = new TextView(context);
        // 16 dp of padding at the sides and 10 dp at the top and bottom, converted to pixels for
        // this screen.
        int paddingH = DensityUtil.dip2px(context, 16);
        int paddingV = DensityUtil.dip2px(context, 10);
        textView.setPadding(paddingH, paddingV, paddingH, paddingV);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        // setTextSize without a unit is in sp, so the text scales with the user's font setting.
        textView.setTextSize(14);
        textView.setBackgroundResource(background);
        textView.setText(text);
        toast.setView(textView);
        // Centred on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        setAnimations(toast, animStyle);
        return toast;
    }

    /**
     * The animation lives in the toast's hidden window parameters; where they cannot be reached
     * the toast shows with the system animation.
     */
    private static void setAnimations(Toast toast, int animStyle) {
        try {
            // mTN and mParams are private framework fields; if they cannot be found, the catch
            // leaves the default animation in place.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field paramsField = tn.getClass().getDeclaredField("mParams");
            paramsField.setAccessible(true);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) paramsField.get(tn);
            // Set before show, so the window is added with this animation style.
            params.windowAnimations = animStyle;
        } catch (Exception e) {
            LogUtil.e("MyToast", e.getMessage());
        }
    }
}
