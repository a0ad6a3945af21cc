package com.dzbook.view.store;

import android.content.Context;

import ca.StoreActionListener;

/**
 * An item of the three-column row under a banner pair.
 */
public class RowItemView extends StoreItemView {

    /**
     * Adds nothing to StoreItemView; only the class differs.
     */
    public RowItemView(Context context, StoreActionListener listener) {
        super(context, listener);
    }
}
