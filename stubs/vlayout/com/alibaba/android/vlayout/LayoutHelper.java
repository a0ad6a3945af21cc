package com.alibaba.android.vlayout;

import android.graphics.Rect;

/**
 * Stand-in for vlayout's LayoutHelper (vlayout is served by no registry here): how a
 * sub-adapter's items are laid out by VirtualLayoutManager, as rows of a number of columns with
 * padding around each row and a gap between columns.
 */
public abstract class LayoutHelper {

    protected int columns = 1;
    protected int columnGap = 0;
    protected boolean autoExpand = true;
    protected final Rect padding = new Rect();

    /** Columns of a row that holds itemCount items: fewer items fill the row when autoExpand. */
    int columnsFor(int itemCount) {
        return autoExpand && itemCount > 0 && itemCount < columns ? itemCount : columns;
    }
}
