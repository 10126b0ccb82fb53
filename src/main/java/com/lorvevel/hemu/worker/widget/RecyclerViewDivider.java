/*
 * Reserves a strip next to each item in getItemOffsets, then paints that same strip in onDraw.
 * Both methods read the orientation and thickness fixed in the constructor, so the drawn strip
 * always fills the room that was reserved.
 */
package com.lorvevel.hemu.worker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between RecyclerView items. HORIZONTAL draws a line of dividerHeight px below each item,
 * VERTICAL one of that width to its right.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Solid anti-aliased fill in the divider colour, created once and reused for every rectangle
     * drawn.
     */
    private Paint paint;
    /**
     * Compared only with LinearLayoutManager.HORIZONTAL; any other value takes the right-hand
     * strip.
     */
    private int orientation;
    /**
     * Thickness in pixels, used both as the reserved offset and as the size of the drawn
     * rectangle.
     */
    private int dividerHeight;

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the offset, including the last one, so a strip also follows the final
        // item.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so strips are painted just for items currently laid
        // out.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The strip starts past the child's bottom margin, which is where RecyclerView
                // places the reserved offset. For example, bottom 300, margin 8 and thickness 2
                // paint rows 308 to 310.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + dividerHeight, paint);
            } else {
                // Same rule sideways with the right margin: right 500, margin 0 and thickness 2
                // paint columns 500 to 502.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + dividerHeight, child.getBottom(), paint);
            }
        }
    }
}
