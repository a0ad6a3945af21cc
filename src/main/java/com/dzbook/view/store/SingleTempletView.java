package com.dzbook.view.store;

import android.content.Context;

import ca.StoreActionListener;

/**
 * A templet shown whole in one row.
 */
public class SingleTempletView extends TempletView {

    /**
     * Adds nothing to TempletView; only the type tells these views apart.
     */
    public SingleTempletView(Context context, StoreActionListener listener) {
        super(context, listener);
    }
}
