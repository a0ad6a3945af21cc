/*
 * Base for the store's vlayout section adapters, holding the TempletInfo each subclass binds. The
 * field is public and is not null-checked here.
 */
package cc;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dzbook.bean.Store.TempletInfo;

public abstract class TempletAdapter<VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    public TempletInfo templet;

    public TempletAdapter(TempletInfo templet) {
        this.templet = templet;
    }
}
