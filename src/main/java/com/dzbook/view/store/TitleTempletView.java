package com.dzbook.view.store;

import android.content.Context;

import ca.StoreActionListener;

/**
 * A title templet, heading the templets below it.
 */
public class TitleTempletView extends TempletView {

    /**
     * Adds nothing to TempletView; only the type tells these views apart.
     */
    public TitleTempletView(Context context, StoreActionListener listener) {
        super(context, listener);
    }
}
