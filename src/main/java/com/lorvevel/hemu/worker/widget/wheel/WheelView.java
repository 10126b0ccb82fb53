/*
 * Draws a vertical wheel of adapter strings with the current row centred between two lines, and
 * turns drags and taps into changes of the current index. Touch handling adds finger movement to
 * scrollOffset. Each time the offset passes half a row, it steps the index through setCurrentItem,
 * which wraps or clamps the index and notifies every changing listener. onDraw reads currentItem
 * and scrollOffset together, so rows slide with the finger and snap back when the gesture ends.
 * onMeasure sizes the view from its widest item and visibleItems.
 */
package com.lorvevel.hemu.worker.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;

import com.lorvevel.hemu.worker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel showing visibleItems rows with the current item in the middle, between two lines.
 * Dragging moves the current item one row at a time, a tap on another row moves to it, and every
 * change is reported to the changing listeners.
 */
public class WheelView extends View {
    /**
     * While null, the item count is zero: nothing is drawn, measure uses padding only, and touches
     * are refused.
     */
    private StringWheelAdapter adapter;
    private int visibleItems = 5;
    private boolean cyclic;
    /**
     * Kept inside 0..count-1 by setCurrentItem; setAdapter sets it to 0 directly, without telling
     * listeners.
     */
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int textColor;
    private final int currentTextColor;
    private final int itemHeight;
    private final int touchSlop;
    /**
     * lastY gives each move's delta; downY separates a drag from a tap; scrollOffset is the pixel
     * shift of all rows and returns to 0 on up or cancel.
     */
    private float lastY;
    private float downY;
    private boolean dragged;
    private float scrollOffset;

    public WheelView(Context context) {
        super(context);
        textPaint.setTextSize(getResources().getDimension(R.dimen.wheel_text_size));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textColor = getResources().getColor(R.color.wheel_text);
        currentTextColor = getResources().getColor(R.color.wheel_text_current);
        linePaint.setColor(getResources().getColor(R.color.wheel_line));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // Row height follows the text size: a 40 px text size gives 100 px rows.
        itemHeight = (int) (textPaint.getTextSize() * 2.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(StringWheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index (wrapped when cyclic, otherwise kept in range) and tells the listeners if the
     * item changed.
     */
    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps both ways: with 5 items, -1 gives 4 and 7 gives 2.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // Only a real change notifies listeners, but the view is redrawn either way.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (int i = 0; i < getCount(); i++) {
            maxWidth = Math.max(maxWidth, textPaint.measureText(adapter.getItem(i)));
        }
        // One row height of extra width is added around the widest text: widest 120 px, rows 100
        // px and no padding give 220.
        int width = (int) maxWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // ascent is negative and descent positive, so this shift centres the glyphs on each row's
        // y.
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2f;
        // One extra row beyond each edge fills the gap while the rows are shifted: 5 visible items
        // give i from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            // With no items a cyclic wheel falls into the range test, where index >= 0 skips every
            // row.
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            textPaint.setColor(i == 0 ? currentTextColor : textColor);
            canvas.drawText(adapter.getItem(index), centerX, centerY + i * itemHeight + scrollOffset + baseline, textPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the gesture is not consumed and passes on.
        if (getCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downY = lastY;
                dragged = false;
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once movement passes the slop, the gesture counts as a drag until the next down,
                // even if the finger comes back.
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // A full row of drag moves the current item by one; at the ends of a non-cyclic
                // wheel the offset stops.
                while (scrollOffset > itemHeight / 2f && (cyclic || currentItem > 0)) {
                    // With 100 px rows, an offset of 130 becomes 30 and the index moves back by
                    // one, so the rows keep matching the finger.
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset < -itemHeight / 2f && (cyclic || currentItem < getCount() - 1)) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                // At the first item the rows cannot move down past it, and at the last item they
                // cannot move up past it, so no blank row appears.
                if (!cyclic) {
                    if (currentItem == 0) {
                        scrollOffset = Math.min(scrollOffset, 0);
                    }
                    if (currentItem == getCount() - 1) {
                        scrollOffset = Math.max(scrollOffset, 0);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                if (!dragged && event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap moves by whole rows from the centre: height 500, rows 100, tap at y
                    // 430 gives round(1.8) = 2 rows forward, then wrapped or clamped.
                    setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
