/*
 * A vertical list of one filter's values. setFilter hands the values to a FilterItemsAdapter,
 * which calls back here when a row is clicked. This view then maps the row to its value and
 * reports the filter code and value id to its FilterValuesInterface listener.
 */
package com.evvania.android.ui.shop.category.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.R;
import com.evvania.android.data.FilterModel;
import com.evvania.android.interfaces.RecyclerClickListener;

public class FilterValuesRecyclerView extends RecyclerView implements RecyclerClickListener {
    public interface FilterValuesInterface {
        void onFilterSelected(String code, int selectedFilterValueId);
    }
    private FilterItemsAdapter adapter;

    private FilterModel filter;
    private FilterValuesInterface listener;

    public FilterValuesRecyclerView(Context context) {
        this(context, null);
    }

    public FilterValuesRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The id is fixed in code, so every instance carries the same id.
        setId(R.id.filters_filter_values_recyclerview);

        final LinearLayoutManager lm = new LinearLayoutManager(getContext());
        setLayoutManager(lm);
        setBackgroundColor(getResources().getColor(android.R.color.white));
        adapter = new FilterItemsAdapter(this);
        setAdapter(adapter);
    }

    public void setFilter(FilterModel filter) {
        // A null filter is ignored, keeping the previous filter and its rows.
        if (filter == null) {
            return;
        }

        this.filter = filter;
        adapter.setFilterValues(filter.getFilterValues());
    }

    public void setListener(FilterValuesInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClicked(View view, int itemType) {
        // The adapter position indexes filter.getFilterValues(), which relies on the adapter
        // having copied that same list in the same order in setFilter; setFilter and setListener
        // must both run before any click.
        final int position = getChildAdapterPosition(view);
        final FilterModel.FilterValue filterValue = filter.getFilterValues().get(position);
        listener.onFilterSelected(filter.code, filterValue.id);
    }
}
