package com.lorvevel.hemu.worker.main.picview;

import android.support.v4.content.FileProvider;

/**
 * Describe : 自己实现provider
 */

public class ImagePickerProvider extends FileProvider {
}
