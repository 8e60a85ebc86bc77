/*
 * Shows the values of one filter as toggleable rows, with a title, a clear button and a dismiss
 * control. configure() rebuilds the rows from the FilterModel and a list of selected labels.
 * Toggling a row edits that list in place and, 200 ms later, passes it to
 * onFilterAttributesUpdated; in BottomSheetFilterView that callback calls configure() again. The
 * clear button reports a new empty list instead, and tapping the title or the dismiss button asks
 * the listener to close the view.
 */
package com.evvania.android.ui.shop.category.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class FilterAttributesView extends LinearLayout
{
    public interface FilterAttributesViewListener {
        void onFilterAttributesUpdated(ArrayList<String> selectedFilterLabels);
        void dismissFilterAttributesView();
    }

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.title_text_view) TextView titleTextView;
    @BindView(R.id.clear_button) ActionButton clearButton;

    /**
     * The adapter is attached once in the constructor; configure() clears and refills it instead
     * of replacing it.
     */
    private GroupAdapter groupAdapter = new GroupAdapter();
    private FilterAttributesViewListener listener;

    public FilterAttributesView(Context context)
    {
        this(context, null);
    }
    public FilterAttributesView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_shop_filter_attributes, this);
        ButterKnife.bind(this);
        configureRecyclerView();
        setOrientation(LinearLayout.VERTICAL);
    }

    private void configureRecyclerView()
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(groupAdapter);
    }

    public void configure(FilterModel filter, ArrayList<String> selectedFilterLabels)
    {
        configureTitle(filter.name);
        configureClearButton(selectedFilterLabels);
        configureItems(filter.getFilterValues(), selectedFilterLabels);
    }

    private void configureItems(ArrayList<FilterModel.FilterValue> filterValues, final ArrayList<String> selectedFilterLabels)
    {
        // Clearing first means reconfiguring replaces the rows instead of appending to them.
        groupAdapter.clear();

        for (FilterModel.FilterValue filterValue : filterValues) {
            groupAdapter.add(buildFilterValueItem(filterValue, selectedFilterLabels));
        }
    }

    private FilterValueItem buildFilterValueItem(FilterModel.FilterValue filterValue, final ArrayList<String> selectedFilterLabels)
    {
        // A row starts checked if its label is in the list, so selection is tracked by label and
        // values sharing a label share a state. Each tap posts its own delayed callback, so three
        // quick taps send three updates, all carrying the same final list.
        return new FilterValueItem(filterValue, selectedFilterLabels.contains(filterValue.label),
                label -> {
                    // Update/Sync selected filter labels for this attribute
                    if (selectedFilterLabels.contains(label)) {
                        // Together with the add branch, this keeps each label in the list at most
                        // once.
                        selectedFilterLabels.remove(label);
                    } else {
                        selectedFilterLabels.add(label);
                    }

                    // Delay filter events a bit
                    this.postDelayed(() -> listener.onFilterAttributesUpdated(selectedFilterLabels), 200);
                });
    }

    private void configureTitle(String title)
    {
        titleTextView.setText(title);
    }

    private void configureClearButton(final ArrayList<String> selectedFilterLabels)
    {
        // CollectionUtils.isEmpty treats null as empty, so the button is hidden for both a null
        // list and an empty one.
        clearButton.setVisibility(CollectionUtils.isEmpty(selectedFilterLabels) ? GONE : VISIBLE);
        // A new empty list is sent instead of clearing the shared one, and the owner removes the
        // filter's code when it receives an empty selection.
        clearButton.setOnClickListener(view -> listener.onFilterAttributesUpdated(new ArrayList<>()));
    }

    /**
     * The title and the dismiss button both close the view.
     */
    @OnClick({R.id.title_text_view, R.id.dismiss_button}) public void onDismissButtonClicked()
    {
        listener.dismissFilterAttributesView();
    }

    public void setListener(FilterAttributesViewListener listener)
    {
        this.listener = listener;
    }
}
