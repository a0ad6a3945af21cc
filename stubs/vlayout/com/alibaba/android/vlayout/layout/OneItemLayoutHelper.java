package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Stand-in for vlayout's one-item layout: each item takes a full row. */
public class OneItemLayoutHelper extends LayoutHelper {
}
