/*
 * Renders one templet as a single ClearableTempletView inside a vlayout DelegateAdapter section,
 * using view type 5. The holder is bound with the whole templet and is released through
 * releaseClearableTemplet when RecyclerView recycles it.
 */
package cc;

import android.view.ViewGroup;

import ca.StoreActionListener;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.OneItemLayoutHelper;
import com.dzbook.bean.Store.TempletInfo;
import com.dzbook.view.store.ClearableTempletView;

public class ClearableTempletAdapter extends TempletAdapter<StoreViewHolder> {

    private StoreActionListener callback;

    public ClearableTempletAdapter(TempletInfo templet, StoreActionListener callback) {
        super(templet);
        this.callback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new OneItemLayoutHelper();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(new ClearableTempletView(parent.getContext(), callback));
    }

    @Override
    public void onViewRecycled(StoreViewHolder holder) {
        recycleViewHolder(holder);
    }

    /**
     * Public so a holder can also be released outside RecyclerView's own recycling. The view's
     * data is released before the base recycling runs.
     */
    public void recycleViewHolder(StoreViewHolder holder) {
        holder.releaseClearableTemplet();
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        holder.bindClearableTemplet(templet);
    }
    @Override
    public int getItemCount() {
        // Exactly one item, whatever the templet contains.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 5;
    }
}
