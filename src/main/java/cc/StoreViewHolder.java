/*
 * Binds store data into its item view by casting itemView to the store view family and calling its
 * bind. Templet binds need a TempletView and item binds need a StoreItemView, so a holder must
 * wrap the matching view or the cast throws ClassCastException. The release methods bind null
 * instead of data.
 */
package cc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dzbook.bean.Store.SubTempletInfo;
import com.dzbook.bean.Store.TempletInfo;
import com.dzbook.view.store.StoreItemView;
import com.dzbook.view.store.TempletView;

/**
 * Holds one of the com.dzbook.view.store views and binds into it what the cc adapters hand it.
 */
public class StoreViewHolder extends RecyclerView.ViewHolder {

    public StoreViewHolder(View itemView) {
        super(itemView);
    }

    public void bindSingleTemplet(TempletInfo templet) {
        ((TempletView) itemView).bind(templet);
    }

    public void bindTitleTemplet(TempletInfo templet) {
        ((TempletView) itemView).bind(templet);
    }

    public void bindClearableTemplet(TempletInfo templet) {
        ((TempletView) itemView).bind(templet);
    }

    /**
     * Binding null empties the title and removes every item view, leaving the TempletView with its
     * single title child; a later bind rebuilds the items.
     */
    public void releaseClearableTemplet() {
        ((TempletView) itemView).bind(null);
    }

    public void bindRecycledTemplet(TempletInfo templet) {
        ((TempletView) itemView).bind(templet);
    }

    public void releaseRecycledTemplet() {
        ((TempletView) itemView).bind(null);
    }

    public void bindPairTempletItem(SubTempletInfo subInfo, int position) {
        ((StoreItemView) itemView).bind(subInfo);
    }

    public void bindPairFirstItem(SubTempletInfo subInfo) {
        ((StoreItemView) itemView).bind(subInfo);
    }

    public void bindPairSecondItem(SubTempletInfo subInfo) {
        ((StoreItemView) itemView).bind(subInfo);
    }

    public void bindRowItem(SubTempletInfo subInfo, int position) {
        ((StoreItemView) itemView).bind(subInfo);
    }
}
