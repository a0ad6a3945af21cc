/*
 * Builds two vlayout sections from one list of sub templets: a two-column banner pair for entries
 * 0 and 1, and a three-column row for entries 2 to 4. addAdapters stores the list on the factory
 * and appends both inner adapters. The inner classes read the list through the enclosing instance,
 * so it must be non-null before they bind, and a later addAdapters call changes what existing
 * adapters show on their next bind. Missing entries are bound as null, so each section keeps its
 * fixed item count.
 */
package cc;

import android.content.Context;
import android.view.ViewGroup;

import ca.StoreActionListener;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.ColumnLayoutHelper;
import com.dzbook.bean.Store.SubTempletInfo;
import com.dzbook.utils.DensityUtils;
import com.dzbook.utils.ScreenUtils;
import com.dzbook.view.store.PairFirstItemView;
import com.dzbook.view.store.PairSecondItemView;
import com.dzbook.view.store.RowItemView;

import java.util.List;

public class SubTempletAdapterFactory {

    private Context mContext;
    private List<SubTempletInfo> subTemplets;
    private StoreActionListener callback;

    public SubTempletAdapterFactory(Context context, StoreActionListener callback) {
        this.mContext = context;
        this.callback = callback;
    }

    public void addAdapters(List<DelegateAdapter.Adapter> adapters,List<SubTempletInfo> subTemplets) {
        this.subTemplets = subTemplets;
        // Appended in this order so the pair section comes before the row section in the combined
        // list.
        adapters.add(new BannerPairAdapter());
        adapters.add(new SubTempletRowAdapter());
    }

    /**
     * Two cells: position 0 uses view type 12 with PairFirstItemView and position 1 uses type 13
     * with PairSecondItemView.
     */
    class BannerPairAdapter extends DelegateAdapter.Adapter<StoreViewHolder> {

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            ColumnLayoutHelper layoutHelper = new ColumnLayoutHelper(2);

            int padding = DensityUtils.dp2px(mContext, 15);
            int whiteSpace = DensityUtils.dp2px(mContext, 21);
            layoutHelper.setPadding(padding, whiteSpace, padding, whiteSpace);

            // Falls back to 30 px when the screen width string cannot be parsed.
            int baseGap = 30;
            try {
                int greyWidth = DensityUtils.dp2px(mContext, 150);
                int whiteWidth = DensityUtils.dp2px(mContext, 165);
                // The gap is the screen width left after both cells and the side padding. For
                // example, if 165 dp and 150 dp convert to 495 and 450 px and the padding to 45
                // px, a 1080 px screen gives 1080 − 495 − 450 − 90 = 45 px.
                baseGap = Integer.parseInt(ScreenUtils.getScreenWidth(mContext)) - whiteWidth - greyWidth - 2* padding;
            } catch (Exception e) {

            }
            layoutHelper.setColumnGap(baseGap);
            return layoutHelper;
        }

        @Override
        public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            StoreViewHolder mViewHolder = null;
            switch (viewType) {
                case 12:
                    mViewHolder = new StoreViewHolder(new PairFirstItemView(mContext, callback));
                    break;
                case 13:
                    mViewHolder = new StoreViewHolder(new PairSecondItemView(mContext, callback));
                    break;
                default:
                    break;
            }
            return mViewHolder;
        }

        @Override
        public void onBindViewHolder(StoreViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case 12:
                    // Binds null when the list is empty, so position 0 still gets a bind.
                    if (subTemplets.size() > 0) {
                        holder.bindPairFirstItem(subTemplets.get(0));
                    } else {
                        holder.bindPairFirstItem(null);
                    }
                    break;
                case 13:
                    // Binds null when the list has fewer than two entries.
                    if (1 < subTemplets.size()) {
                        holder.bindPairSecondItem(subTemplets.get(1));
                    } else {
                        holder.bindPairSecondItem(null);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 12 : 13;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /**
     * Three cells of view type 14, bound to list entries 2, 3 and 4.
     */
    class SubTempletRowAdapter extends DelegateAdapter.Adapter<StoreViewHolder> {

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            ColumnLayoutHelper layoutHelper = new ColumnLayoutHelper(3);
            int padding = DensityUtils.dp2px(mContext, 15);
            int vmargin = DensityUtils.dp2px(mContext, 21);
            layoutHelper.setPadding(padding, 0, padding, vmargin);
            int baseGap = 30;
            try {
                int greyWidth = DensityUtils.dp2px(mContext, 100);
                // The width left after the padding and three 100 dp cells is split into the two
                // gaps between columns. For example, 1080 px with 45 px padding and 300 px cells
                // gives (1080 − 90 − 900) / 2 = 45 px.
                baseGap = Integer.parseInt(ScreenUtils.getScreenWidth(mContext)) - 2 * padding - 3 * greyWidth;
                baseGap = baseGap / 2;
            } catch (Exception e) {

            }
            layoutHelper.setColumnGap(baseGap);
            return layoutHelper;
        }

        @Override
        public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            StoreViewHolder mViewHolder = null;
            switch (viewType) {
                case 14:
                    mViewHolder = new StoreViewHolder(new RowItemView(mContext, callback));
                    break;
                default:
                    break;
            }
            return mViewHolder;
        }

        @Override
        public void onBindViewHolder(StoreViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                // Entries past the list end bind null. With a four-item list, position 0 gets
                // entry 2, position 1 gets entry 3 and position 2 gets null.
                case 14:
                    // the first two sub templets are shown by the banner pair
                    if (position + 2 < subTemplets.size()) {
                        holder.bindRowItem(subTemplets.get(position + 2),position);
                    } else {
                        holder.bindRowItem(null,position);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return 14;
        }

        @Override
        public int getItemCount() {
            // Fixed at three, so sub templets after the fifth are not shown.
            return 3;
        }
    }

}
