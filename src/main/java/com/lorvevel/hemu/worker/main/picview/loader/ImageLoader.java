/*
 * Interface for showing the image at a path in an ImageView at a requested width and height, and
 * for clearing the loader's memory cache.
 */
package com.lorvevel.hemu.worker.main.picview.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Describe :图片加载接口，使用者可以根据自己项目中的图片加载框架，来实现这个接口，来显示图片
 */
public interface ImageLoader extends Serializable
{

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
