package com.lorvevel.hemu.worker.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

/**
 * Closes the screen when a drag that starts at the left edge travels a third of the width to the
 * right, unless setSwipeBackEnable(false) was called.
 */
public class GSwipeBackActivity extends AppCompatActivity {

    private static final int EDGE_DP = 20;

    private boolean swipeBackEnable = true;
    private boolean tracking;
    private float downX;
    private float downY;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    tracking = downX <= EDGE_DP * getResources().getDisplayMetrics().density;
                    break;
                case MotionEvent.ACTION_UP:
                    if (tracking) {
                        tracking = false;
                        float dx = ev.getRawX() - downX;
                        float dy = Math.abs(ev.getRawY() - downY);
                        if (dx > getWindow().getDecorView().getWidth() / 3f && dx > 2 * dy) {
                            // The views below get a cancel instead of the release.
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(ev);
                            scrollToFinishActivity();
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Finishes the screen, sliding it out to the right.
     */
    public void scrollToFinishActivity() {
        finish();
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }
}
