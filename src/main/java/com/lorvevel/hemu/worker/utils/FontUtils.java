/*
 * Loads a font from assets and writes it by reflection into Typeface's static DEFAULT and
 * SANS_SERIF fields, so views that fall back to those typefaces draw with it. One lazily created
 * instance serves all callers.
 */
package com.lorvevel.hemu.worker.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * 替换系统默认字体
 */
public class FontUtils {
    private static final String TAG = LogUtil.makeLogTag(FontUtils.class);
    private static FontUtils instance;

    /**
     * The instance is created lazily on first call, without synchronization.
     */
    public static FontUtils getInstance() {
        if (instance == null) {
            instance = new FontUtils();
        }
        return instance;
    }

    /**
     * Makes the asset font the default typeface. A missing asset or a refused field leaves the
     * system font in place.
     */
    public void replaceSystemDefaultFontFromAsset(Context context, String path) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), path);
            // DEFAULT is replaced before SANS_SERIF, so if the second write throws, DEFAULT has
            // already changed.
            replaceTypefaceField("DEFAULT", typeface);
            replaceTypefaceField("SANS_SERIF", typeface);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    private void replaceTypefaceField(String fieldName, Typeface typeface) throws Exception {
        Field field = Typeface.class.getDeclaredField(fieldName);
        // The fields are final statics; setAccessible lets the write go through where the runtime
        // allows it.
        field.setAccessible(true);
        field.set(null, typeface);
    }
}
