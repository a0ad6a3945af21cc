package com.dzbook.view.store;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.StoreActionListener;

import com.dzbook.bean.Store.SubTempletInfo;
import com.dzbook.bean.Store.TempletInfo;

/**
 * A templet: its title over its items. The store's templet views share it.
 */
public class TempletView extends LinearLayout {

    private final StoreActionListener listener;
    private final TextView title;

    public TempletView(Context context, StoreActionListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTextSize(17);
        // The title is always child 0; bind keeps it and replaces only the views after it.
        addView(title);
    }

    /** Shows the templet; null clears it and lets its items go. */
    public void bind(TempletInfo templet) {
        // Removes every item view and keeps the title; when only the title is present, it removes
        // nothing.
        removeViews(1, getChildCount() - 1);
        title.setText(templet == null ? null : templet.title);
        if (templet != null) {
            for (SubTempletInfo subInfo : templet.items) {
                // New item views every time, so a rebind never reuses the old ones.
                StoreItemView itemView = new StoreItemView(getContext(), listener);
                itemView.bind(subInfo);
                addView(itemView);
            }
        }
    }
}
