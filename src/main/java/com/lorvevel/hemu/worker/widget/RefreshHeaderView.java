/*
 * A centred TextView with a fixed refreshing caption. The one-argument constructor delegates to
 * the two-argument one, so headers built in code and headers from XML match.
 */
package com.lorvevel.hemu.worker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Header child of SwipeToLoadLayout, shown while a list refreshes.
 */
public class RefreshHeaderView extends TextView {

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }
}
