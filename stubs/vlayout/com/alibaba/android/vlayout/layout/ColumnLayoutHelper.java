package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Stand-in for vlayout's column layout: items side by side, a fixed number to a row. */
public class ColumnLayoutHelper extends LayoutHelper {

    public ColumnLayoutHelper(int columns) {
        this.columns = columns;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
    }

    public void setColumnGap(int columnGap) {
        this.columnGap = columnGap;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }
}
