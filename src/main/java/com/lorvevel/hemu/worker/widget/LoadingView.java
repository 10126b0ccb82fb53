package com.lorvevel.hemu.worker.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvevel.hemu.worker.R;

/**
 * Overlay over the whole window that takes all touches. Style 0 shows a progress indicator; any
 * other style shows a reload prompt that calls the refresh listener.
 */
public class LoadingView extends FrameLayout {

    private static final int STYLE_LOADING = 0;

    private View loadingLayout;
    private View refreshView;

    public LoadingView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        loadingLayout = findViewById(R.id.linearlayout_loading);
        refreshView = findViewById(R.id.textview_loading_refresh);
        setClickable(true);
    }

    public void setStyle(int type) {
        loadingLayout.setVisibility(type == STYLE_LOADING ? View.VISIBLE : View.GONE);
        refreshView.setVisibility(type == STYLE_LOADING ? View.GONE : View.VISIBLE);
    }

    public void setRereshListener(OnClickListener listener) {
        refreshView.setOnClickListener(listener);
    }
}
