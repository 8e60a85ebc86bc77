/*
 * Feeds FilterItemView rows to a RecyclerView from its own copy of the filter values. Each bound
 * row reports clicks to a RecyclerClickListener with item type 2. The listener has to work out the
 * position from the clicked view.
 */
package com.evvania.android.ui.shop.category.filters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.data.FilterModel;
import com.evvania.android.interfaces.RecyclerClickListener;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class FilterItemsAdapter extends RecyclerView.Adapter<FilterItemsAdapter.ViewHolder> {
    /**
     * The adapter owns this list; setFilterValues copies entries into it, so later changes to the
     * caller's list are not seen until it is set again.
     */
    private ArrayList<FilterModel.FilterValue> filterValues = new ArrayList<>();
    private RecyclerClickListener recyclerClickListener;

    public FilterItemsAdapter(RecyclerClickListener recyclerClickListener) {
        this.recyclerClickListener = recyclerClickListener;
    }

    public void setFilterValues(@Nullable ArrayList<FilterModel.FilterValue> filterValues) {
        // Clearing first means null or empty input leaves the adapter empty; every call refreshes
        // all rows through notifyDataSetChanged.
        this.filterValues.clear();

        if (! CollectionUtils.isEmpty(filterValues)) {
            this.filterValues.addAll(filterValues);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new FilterItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FilterModel.FilterValue filterValue = filterValues.get(position);

        final FilterItemView filterItemView = (FilterItemView) holder.view;
        // The click listener is replaced on every bind, and it passes only the view; the receiver
        // derives the position from that view.
        filterItemView.setDetails(filterValue);
        // 2 identifies a filter item click
        ((FilterItemView) holder.view).setOnClickListener(view -> recyclerClickListener.onItemClicked(filterItemView, 2));
    }

    @Override
    public int getItemCount() {
        return filterValues.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot, not the filter value.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ViewHolder(@NonNull View view) {
            super(view);
            this.view = view;
        }
    }
}
