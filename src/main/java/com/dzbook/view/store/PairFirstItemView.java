package com.dzbook.view.store;

import android.content.Context;

import ca.StoreActionListener;

/**
 * The first item of a banner pair.
 */
public class PairFirstItemView extends StoreItemView {

    /**
     * Adds nothing to StoreItemView; only the class differs.
     */
    public PairFirstItemView(Context context, StoreActionListener listener) {
        super(context, listener);
    }
}
