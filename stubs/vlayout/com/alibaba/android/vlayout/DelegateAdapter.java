package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vlayout's DelegateAdapter (vlayout is served by no registry here): joins
 * sub-adapters into one RecyclerView adapter. Counts, positions, view types, creating, binding and
 * recycling are handed to the sub-adapter that owns the item; view types are kept apart by
 * sub-adapter class, so holders pass only between sub-adapters of one class.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Adapter> adapters = new ArrayList<>();
    final List<LayoutHelper> helpers = new ArrayList<>();
    private final List<Adapter> typeOwners = new ArrayList<>();
    private final List<Integer> ownerTypes = new ArrayList<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        layoutManager.adapter = this;
    }

    public void setAdapters(List<Adapter> adapters) {
        this.adapters.clear();
        this.adapters.addAll(adapters);
        helpers.clear();
        for (Adapter adapter : adapters) {
            helpers.add(adapter.onCreateLayoutHelper());
        }
        notifyDataSetChanged();
    }

    /** {index of the sub-adapter, position in it, its item count} for a position of the whole. */
    int[] locate(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < count) {
                return new int[]{i, position, count};
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        Adapter owner = adapters.get(at[0]);
        int type = owner.getItemViewType(at[1]);
        for (int i = 0; i < typeOwners.size(); i++) {
            // vlayout by default keeps the view types of each sub-adapter apart. Here,
            // sub-adapters of one class share holders for equal types.
            if (typeOwners.get(i).getClass() == owner.getClass() && ownerTypes.get(i) == type) {
                return i;
            }
        }
        typeOwners.add(owner);
        ownerTypes.add(type);
        return typeOwners.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typeOwners.get(viewType).onCreateViewHolder(parent, ownerTypes.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        adapters.get(at[0]).onBindViewHolder(holder, at[1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        typeOwners.get(holder.getItemViewType()).onViewRecycled(holder);
    }

    /** A sub-adapter: a RecyclerView adapter that also tells how its items are laid out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
