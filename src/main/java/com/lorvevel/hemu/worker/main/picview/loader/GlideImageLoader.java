/*
 * Implements ImageLoader with Glide: each call loads the path into the view, tied to the activity,
 * shows the default picker drawable while loading and on error, resizes to the given width and
 * height, and caches on disk.
 */
package com.lorvevel.hemu.worker.main.picview.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvevel.hemu.worker.R;

/**
 * Loads a local file path or a url with Glide, scaled to width x height.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(path)
                .placeholder(R.drawable.picker_image_default)
                .error(R.drawable.picker_image_default)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Does nothing; Glide's memory cache is left as it is.
     */
    @Override
    public void clearMemoryCache() {
    }
}
