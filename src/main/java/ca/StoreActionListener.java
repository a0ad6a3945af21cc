package ca;

import com.dzbook.bean.Store.SubTempletInfo;

/**
 * What the store's views report: a tap on an item.
 */
public interface StoreActionListener {

    /**
     * StoreItemView calls this only while it holds a non-null item.
     */
    void onItemClick(SubTempletInfo subInfo);
}
