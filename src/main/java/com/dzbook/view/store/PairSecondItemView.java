package com.dzbook.view.store;

import android.content.Context;

import ca.StoreActionListener;

/**
 * The second item of a banner pair.
 */
public class PairSecondItemView extends StoreItemView {

    /**
     * Adds nothing to StoreItemView; only the class differs.
     */
    public PairSecondItemView(Context context, StoreActionListener listener) {
        super(context, listener);
    }
}
