/*
 * Shows one templet as a single SingleTempletView in a one-item vlayout section. getItemViewType
 * always returns 3, and both holder creation and binding switch on that value. Any other type
 * would give a null holder or skip binding.
 */
package cc;

import android.view.ViewGroup;

import ca.StoreActionListener;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.OneItemLayoutHelper;
import com.dzbook.bean.Store.TempletInfo;
import com.dzbook.view.store.SingleTempletView;

public class SingleItemAdapter extends TempletAdapter<StoreViewHolder> {
    private StoreActionListener callback;

    public SingleItemAdapter(TempletInfo templet, StoreActionListener callback) {
        super(templet);
        this.callback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new OneItemLayoutHelper();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for view types other than 3. Since getItemViewType is fixed at 3, this
        // adapter does not reach that case itself.
        StoreViewHolder mViewHolder = null;
        switch (viewType) {
            case 3:
                mViewHolder = new StoreViewHolder(new SingleTempletView(parent.getContext(), callback));
                break;
            default:
                break;
        }
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 3:
                // A null templet leaves the holder unbound.
                if (templet != null) {
                    holder.bindSingleTemplet(templet);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }
}
