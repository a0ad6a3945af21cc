package com.dzbook.view.store;

import android.content.Context;

import ca.StoreActionListener;

/**
 * A templet whose items are let go when its holder is recycled.
 */
public class RecycledTempletView extends TempletView {

    /**
     * Adds nothing to TempletView; only the type tells these views apart.
     */
    public RecycledTempletView(Context context, StoreActionListener listener) {
        super(context, listener);
    }
}
