package com.dzbook.view.store;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ca.StoreActionListener;

import com.dzbook.bean.Store.SubTempletInfo;
import com.dzbook.utils.DensityUtils;

/**
 * An item of a templet: shows its title and reports a tap on it. The store's item views share it.
 */
public class StoreItemView extends TextView implements View.OnClickListener {

    private final StoreActionListener listener;
    private SubTempletInfo item;

    public StoreItemView(Context context, StoreActionListener listener) {
        super(context);
        this.listener = listener;
        // 8 dp on every side; at density 2 that is 16 px.
        int padding = DensityUtils.dp2px(context, 8);
        setPadding(padding, padding, padding, padding);
        // The view listens to itself, so a tap anywhere on it reports its item.
        setOnClickListener(this);
    }

    /** Shows the item; null clears it. */
    public void bind(SubTempletInfo item) {
        this.item = item;
        // A null item shows empty text.
        setText(item == null ? null : item.title);
    }

    @Override
    public void onClick(View v) {
        // An unbound or cleared view reports nothing.
        if (item != null) {
            listener.onItemClick(item);
        }
    }
}
