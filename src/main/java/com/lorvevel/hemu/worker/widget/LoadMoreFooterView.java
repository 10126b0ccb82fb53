/*
 * A centred TextView with a fixed loading caption. The one-argument constructor delegates to the
 * two-argument one, so footers built in code and footers inflated from XML look the same.
 */
package com.lorvevel.hemu.worker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Footer child of SwipeToLoadLayout, shown while the next page loads.
 */
public class LoadMoreFooterView extends TextView {

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }
}
