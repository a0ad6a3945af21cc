/*
 * Lays out every item of the DelegateAdapter on each layout pass, not only those on screen, in
 * rows whose columns, width and padding come from the LayoutHelper of each sub-adapter. Scrolling
 * only shifts the laid-out children, clamped between 0 and the content height minus the view
 * height.
 */
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for vlayout's VirtualLayoutManager: a vertical list that lays out every item of its
 * DelegateAdapter in rows, as the LayoutHelper of the item's sub-adapter says (columns, padding
 * around each row, gap between columns).
 */
public class VirtualLayoutManager extends RecyclerView.LayoutManager {

    DelegateAdapter adapter;
    private int scrolled;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int top = 0;
        int position = 0;
        while (position < state.getItemCount()) {
            int[] at = adapter.locate(position);
            LayoutHelper helper = adapter.helpers.get(at[0]);
            int remaining = at[2] - at[1];
            int columns = helper.columnsFor(remaining);
            int inRow = Math.min(columns, remaining);
            int width = (getWidth() - helper.padding.left - helper.padding.right - helper.columnGap * (columns - 1)) / columns;
            int rowHeight = 0;
            for (int i = 0; i < inRow; i++) {
                View child = recycler.getViewForPosition(position + i);
                addView(child);
                child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int left = helper.padding.left + i * (width + helper.columnGap);
                int childTop = top + helper.padding.top - scrolled;
                layoutDecorated(child, left, childTop, left + width, childTop + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            top += helper.padding.top + rowHeight + helper.padding.bottom;
            position += inRow;
        }
        contentHeight = top;
        scrollVerticallyBy(0, recycler, state);
    }

    /** New data shows from its top. */
    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        scrolled = 0;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scroll = Math.max(0, Math.min(scrolled + dy, contentHeight - getHeight())) - scrolled;
        scrolled += scroll;
        offsetChildrenVertical(-scroll);
        return scroll;
    }
}
