/*
 * Loads an image path into an ImageView through Glide, center-cropped and then rounded, with a
 * shared placeholder. One lazily created instance is used.
 */
package com.lorvevel.hemu.worker.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lorvevel.hemu.worker.R;
import com.lorvevel.hemu.worker.widget.CornersTransformation;

/**
 * glide 封装
 */
public class GlideUtil {
    private static GlideUtil instance;

    public static GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    /**
     * 圆角图片，center-crop 后切 radius 圆角
     */
    public void loadCornerImage(Context context, ImageView imageView, String path, int radius) {
        Glide.with(context)
                .load(path)
                // Covers the grid's "添加" word (item_image_upload) while a photo loads or when it fails.
                .placeholder(R.drawable.picker_image_default)
                .error(R.drawable.picker_image_default)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new CornersTransformation(context, radius)})
                .into(imageView);
    }
}
