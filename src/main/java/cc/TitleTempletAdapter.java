/*
 * Shows a templet's title as one TitleTempletView in a single-item vlayout section. View type 4
 * selects both the view to create and the bind call.
 */
package cc;

import android.view.ViewGroup;

import ca.StoreActionListener;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.OneItemLayoutHelper;
import com.dzbook.bean.Store.TempletInfo;
import com.dzbook.view.store.TitleTempletView;

public class TitleTempletAdapter extends TempletAdapter<StoreViewHolder> {
    private StoreActionListener callback;

    public TitleTempletAdapter(TempletInfo templet, StoreActionListener callback) {
        super(templet);
        this.callback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new OneItemLayoutHelper();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null for any type other than 4, while getItemViewType always reports 4.
        switch (viewType) {
            case 4:
                return new StoreViewHolder(new TitleTempletView(parent.getContext(), callback));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 4:
                // The templet goes to the holder without a null check, unlike in
                // SingleItemAdapter.
                holder.bindTitleTemplet(templet);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One item per templet.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }
}
