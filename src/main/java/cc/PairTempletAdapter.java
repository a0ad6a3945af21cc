/*
 * Lays out the first two sub templets of a templet side by side in a two-column vlayout row of
 * PairTempletItemView cells. The item count is fixed at two, so any further sub templets are not
 * shown. A missing or null entry is bound as null together with its position.
 */
package cc;

import android.content.Context;
import android.view.ViewGroup;

import ca.StoreActionListener;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.ColumnLayoutHelper;
import com.dzbook.bean.Store.SubTempletInfo;
import com.dzbook.bean.Store.TempletInfo;
import com.dzbook.utils.DensityUtils;
import com.dzbook.view.store.PairTempletItemView;

import java.util.List;

public class PairTempletAdapter extends TempletAdapter<StoreViewHolder> {
    private Context mContext;
    private List<SubTempletInfo> subTemplets;
    private StoreActionListener callback;

    public PairTempletAdapter(Context context, TempletInfo templet, StoreActionListener callback) {
        super(templet);
        this.mContext = context;
        this.callback = callback;
        // A null templet leaves subTemplets null, which onBindViewHolder treats as an empty list.
        if(templet != null) {
            this.subTemplets = templet.items;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        ColumnLayoutHelper layoutHelper = new ColumnLayoutHelper(2);
        // Spacing is set in dp and converted to pixels: 32 dp at the top, 15 dp at the sides, 5 dp
        // at the bottom and 1 dp between the two columns.
        int topSpace = DensityUtils.dp2px(mContext, 32);
        int padding = DensityUtils.dp2px(mContext, 15);
        layoutHelper.setPadding(padding, topSpace, padding, DensityUtils.dp2px(mContext, 5));

        layoutHelper.setColumnGap(DensityUtils.dp2px(mContext, 1));
        layoutHelper.setAutoExpand(false);
        return layoutHelper;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(new PairTempletItemView(mContext, callback));
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        // A position out of range or holding a null entry binds null. For example, a one-item list
        // gives position 1 a null.
        if(subTemplets != null && position < subTemplets.size()) {
            SubTempletInfo subInfo = subTemplets.get(position);
            if(subInfo != null) {
                holder.bindPairTempletItem(subInfo,position);
            } else {
                holder.bindPairTempletItem(null,position);
            }
        } else {
            holder.bindPairTempletItem(null,position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 23;
    }

    @Override
    public int getItemCount() {
        // Fixed at two so both columns are filled.
        return 2;
    }
}
