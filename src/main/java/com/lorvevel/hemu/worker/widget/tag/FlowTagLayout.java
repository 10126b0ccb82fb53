/*
 * A ViewGroup that creates one child per adapter item and places the children in rows that wrap.
 * setAdapter moves the DataSetObserver registration to the new adapter and rebuilds. Every change
 * notification rebuilds all children from new views and clears the selection. In single mode, each
 * tap toggles one selected child index in selectedList, and the listener receives a copy.
 * onMeasure and onLayout apply the same line-breaking rule with margins counted, so the measured
 * size matches where children are placed.
 */
package com.lorvevel.hemu.worker.widget.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its tags out left to right, wrapping into rows. The tags come from a ListAdapter and are
 * rebuilt, with the selection cleared, whenever it notifies. Selection is shown with setSelected.
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * Tags are not selectable.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    /**
     * One tag at most; tapping the selected tag again deselects it.
     */
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;

    /**
     * Any value other than FLOW_TAG_CHECKED_SINGLE makes taps do nothing.
     */
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private ListAdapter adapter;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Child indices of the selected tags. onTagClick leaves at most one entry, and every rebuild
     * clears the list.
     */
    private final List<Integer> selectedList = new ArrayList<>();

    /**
     * Both change and invalidation rebuild, because children are taken from the adapter only in
     * reloadData.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Leaves the current selection as it is and affects only later taps.
     */
    public void setTagCheckedMode(int tagMode) {
        this.tagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering stops the old adapter's notifications from rebuilding this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // Rebuilds even for a null adapter, which just empties the layout.
        reloadData();
    }

    /**
     * Deselects every tag without calling the listener.
     */
    public void clearAllOption() {
        selectedList.clear();
        for (int i = 0; i < getChildCount(); i++) {
            // Resets every child, so view states match the now empty list.
            getChildAt(i).setSelected(false);
        }
    }

    private void reloadData() {
        // Old children are dropped and new ones requested with a null convertView, so views are
        // never reused across rebuilds.
        removeAllViews();
        selectedList.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy gives each click listener its own index.
            final int position = i;
            View child = adapter.getView(i, null, this);
            addView(child);
            // Replaces any click listener the adapter set on the returned view.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
        }
    }

    private void onTagClick(int position) {
        if (tagCheckMode != FLOW_TAG_CHECKED_SINGLE) {
            return;
        }
        // Read before clearAllOption, which empties the list.
        boolean wasSelected = selectedList.contains(position);
        // With tag 2 selected, tapping 2 leaves nothing selected, while tapping 4 deselects 2 and
        // selects 4.
        clearAllOption();
        if (!wasSelected) {
            selectedList.add(position);
            // position is used as a child index, which holds because every adapter item was added
            // as a child in order.
            getChildAt(position).setSelected(true);
        }
        if (onTagSelectListener != null) {
            // Also called on deselect, with an empty list. The copy keeps the listener from
            // changing this layout's state.
            onTagSelectListener.onItemSelect(this, new ArrayList<>(selectedList));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width never wraps, so all tags share one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child gets the whole width spec less padding and its margins, so one tag may be
            // as wide as the row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only when it already holds a tag, so an oversized tag gets a row to
            // itself rather than an empty row before it. With a limit of 300 and tags of 120, 120
            // and 100, the third would reach 340, so it starts row two.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;

        // resolveSize keeps the content size under AT_MOST, caps it at the limit, and uses the
        // given size for EXACTLY.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same bound as onMeasure, taken from the width actually assigned. left starts at the left
        // padding, so left + childWidth > maxRight equals lineWidth + childWidth > maxLineWidth.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // left > getPaddingLeft() means the row already holds a tag, which is the same break
            // rule as onMeasure.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Margins sit inside each tag's slot: childWidth includes them, but the child's bounds
            // do not.
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used by addView when a child arrives without params.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * addView converts any other params through generateLayoutParams(LayoutParams), keeping the
     * MarginLayoutParams casts in onMeasure and onLayout valid.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
