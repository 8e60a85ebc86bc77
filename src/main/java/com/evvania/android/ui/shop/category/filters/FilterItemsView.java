/*
 * Lists a category's filters, one FilterItem row per FilterModel with that filter's selected
 * labels, and a clear-all button that is visible while any filter has a selection. configure()
 * rebuilds all rows from scratch. Taps on a row or on the clear button go to
 * FilterItemsViewListener, which BottomSheetFilterView uses to open the attributes view or to
 * empty the selection.
 */
package com.evvania.android.ui.shop.category.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.data.catalog.filter.FilterModel;
import com.evvania.android.widget.ActionButton;
import com.google.android.gms.common.util.CollectionUtils;
import com.xwray.groupie.GroupAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterItemsView extends LinearLayout
{

    public interface FilterItemsViewListener {
        void onViewFilterAttributes(FilterModel filterModel);
        void onClearFiltersButtonTapped();
    }

    @BindView(R.id.filters_recycler_view) RecyclerView filtersRecyclerView;
    @BindView(R.id.clear_filters_button) ActionButton clearFiltersButton;

    private GroupAdapter groupAdapter = new GroupAdapter();
    private FilterItemsViewListener listener;

    public FilterItemsView(Context context)
    {
        this(context, null);
    }

    public FilterItemsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_shop_filter_items, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        configureRecyclerView();
    }

    private void configureRecyclerView()
    {
        filtersRecyclerView.setAdapter(groupAdapter);
        filtersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void configure(List<FilterModel> listOfFilters, HashMap<String, ArrayList<String>> selectedFilters)
    {
        groupAdapter.clear();
        for (FilterModel filter : listOfFilters) {
            // Each row's lambda captures its own filter, so a tap reports the right model; the
            // listener is read at tap time.
            groupAdapter.add(new FilterItem(filter, getSelectedAttributes(filter.code, selectedFilters),
                    () -> listener.onViewFilterAttributes(filter)));
        }
        // This counts keys, so it relies on owners removing a code whose list became empty; a key
        // left with an empty list would still show the button.
        configureClearFiltersButton(selectedFilters.size() > 0);
    }

    private ArrayList<String> getSelectedAttributes(String code, HashMap<String, ArrayList<String>> selectedFiltersMap)
    {
        // A null or an empty list both become a new empty list, so FilterItem never receives null.
        return CollectionUtils.isEmpty(selectedFiltersMap.get(code)) ? new ArrayList<>() : selectedFiltersMap.get(code);
    }

    private void configureClearFiltersButton(boolean isVisible)
    {
        clearFiltersButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @OnClick(R.id.clear_filters_button) public void onClearFiltersButtonClicked()
    {
        // The button is hidden at once instead of waiting for the next configure().
        clearFiltersButton.setVisibility(GONE);
        listener.onClearFiltersButtonTapped();
    }

    public void setListener(FilterItemsViewListener listener)
    {
        this.listener = listener;
    }
}
