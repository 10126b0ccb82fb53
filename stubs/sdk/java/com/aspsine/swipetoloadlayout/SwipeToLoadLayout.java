// Stand-in for the SwipeToLoadLayout library's SwipeToLoadLayout (pull down to refresh, pull up to load more).
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds the children with ids swipe_refresh_header, swipe_target and swipe_load_more_footer (looked up by
 * name, as the layouts declare them). The target fills the layout; the header shows above it while refreshing
 * and the footer below it while loading more.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private View headerView;
    private View targetView;
    private View footerView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadMoreEnabled = true;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        targetView = findChild("swipe_target");
        if (headerView == null) {
            headerView = findChild("swipe_refresh_header");
        }
        if (footerView == null) {
            footerView = findChild("swipe_load_more_footer");
        }
        updateViews();
    }

    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /**
     * This stub only keeps the reference; the library also removes the old header, adds the new
     * view as a child, and accepts it only if it implements SwipeRefreshTrigger.
     */
    public void setRefreshHeaderView(View view) {
        headerView = view;
        updateViews();
    }

    /**
     * Likewise only stored here; the library adds the footer as a child and requires it to
     * implement SwipeLoadMoreTrigger.
     */
    public void setLoadMoreFooterView(View view) {
        footerView = view;
        updateViews();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** true starts a refresh and calls the listener; the state is set first, so the listener may end it. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        updateViews();
        // Here the listener runs at once; the library first scrolls the header into view and calls
        // onRefresh when that scroll ends.
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** true starts loading more (only while enabled) and calls the listener, which may end it. */
    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore || (loadingMore && !loadMoreEnabled)) {
            return;
        }
        this.loadingMore = loadingMore;
        updateViews();
        if (loadingMore && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * The library drives header and footer through their trigger callbacks as the drag moves; this
     * stub only shows or hides them and offsets the target.
     */
    private void updateViews() {
        if (headerView != null) {
            headerView.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (footerView != null) {
            footerView.setVisibility(loadingMore ? VISIBLE : GONE);
        }
        if (targetView != null) {
            float offset = 0;
            if (refreshing && headerView != null) {
                offset = headerView.getMeasuredHeight();
            } else if (loadingMore && footerView != null) {
                offset = -footerView.getMeasuredHeight();
            }
            targetView.setTranslationY(offset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == targetView) {
                child.measure(
                        MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == footerView) {
                child.layout(left, bottom - h, left + w, bottom);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        if (!dragging) {
            updateViews();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) {
                    checkDragStart(dy);
                }
                if (dragging) {
                    float offset = pullingDown ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    targetView.setTranslationY(offset);
                    View shown = pullingDown ? headerView : footerView;
                    if (shown != null) {
                        shown.setVisibility(offset != 0 ? VISIBLE : GONE);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float offset = Math.abs(targetView.getTranslationY());
                    View shown = pullingDown ? headerView : footerView;
                    int threshold = Math.max(touchSlop, shown != null ? shown.getMeasuredHeight() : 0);
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= threshold;
                    updateViews();
                    if (release && pullingDown) {
                        setRefreshing(true);
                    } else if (release) {
                        setLoadingMore(true);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void checkDragStart(float dy) {
        if (targetView == null || refreshing || loadingMore) {
            return;
        }
        if (dy > touchSlop && !targetView.canScrollVertically(-1)) {
            dragging = true;
            pullingDown = true;
        } else if (dy < -touchSlop && loadMoreEnabled && !targetView.canScrollVertically(1)) {
            dragging = true;
            pullingDown = false;
        }
    }
}
