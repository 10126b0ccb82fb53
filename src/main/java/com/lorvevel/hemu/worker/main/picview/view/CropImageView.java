package com.lorvevel.hemu.worker.main.picview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of the crop screen. Cropping is switched off in this app (ImagePicker.setCrop(false)),
 * so only the frame shape setting is used.
 */
public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
