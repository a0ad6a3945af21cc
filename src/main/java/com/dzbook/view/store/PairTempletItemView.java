package com.dzbook.view.store;

import android.content.Context;

import ca.StoreActionListener;

/**
 * An item of the two-column pair templet.
 */
public class PairTempletItemView extends StoreItemView {

    /**
     * Adds nothing to StoreItemView; only the class differs.
     */
    public PairTempletItemView(Context context, StoreActionListener listener) {
        super(context, listener);
    }
}
