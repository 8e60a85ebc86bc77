/*
 * Hosts the bottom-sheet filter UI: a list of filter categories (FilterItemsView) and, slid in
 * over it, the value picker for one filter (FilterAttributesView), plus a styles button and a
 * refresh bar. configure() takes a DisplayableCategoryFilters snapshot, adopts its
 * selected-filters map and hands it to the items view. Attribute toggles and clear-all edit that
 * same map in place and report it through FilterViewInterface.onFiltersRefined. setListener must
 * be called before the user interacts, because the clear, apply and attribute-update paths call
 * listener with no null check.
 */
package com.evvania.android.ui.shop.category.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.catalog.filter.FilterModel;
import com.evvania.android.util.AnimationUtils;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.RefreshProgressBar;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottomSheetFilterView extends RelativeLayout
{
    /**
     * Callbacks to the owner: onFiltersRefined carries the whole selection map after each change,
     * and onDismiss asks for the sheet to close.
     */
    public interface FilterViewInterface {
        void onFiltersRefined(HashMap<String, ArrayList<String>> selectedFilters);
        void onDismiss();
    }

    @BindView(R.id.refresh_progress_bar) RefreshProgressBar refreshProgressBar;
    @BindView(R.id.style_button) ActionButton stylesButton;

    @BindView(R.id.filter_items_view) FilterItemsView filterItemsView;
    @BindView(R.id.filter_attributes_view) FilterAttributesView filterAttributesView;

    /**
     * Maps a filter code to the labels selected for it. Codes are removed rather than kept with an
     * empty list when their last label is deselected.
     */
    private HashMap<String, ArrayList<String>> selectedFilters = new HashMap<>();
    private FilterViewInterface listener;

    public BottomSheetFilterView(Context context)
    {
        this(context, null);
    }

    public BottomSheetFilterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Inflation must come before bind, because the bound ids exist only in the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.view_shop_bottom_sheet_filter, this);
        ButterKnife.bind(this);
    }

    @Override protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The fixed height is applied on attach because layout params exist only once the view has
        // a parent, so the sheet keeps one size whatever its content.
        getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.filter_sheet_height);
    }

    public void configure(DisplayableCategoryFilters displayableCategoryFilters)
    {
        // The map is reassigned before the items view is configured, so the rows and any later
        // attribute edits all work on the same map.
        selectedFilters = displayableCategoryFilters.getSelectedFilters();

        configureFilterItemsView(displayableCategoryFilters.getFilters());
        configureStylesButton(displayableCategoryFilters.getNumberOfStyles());
        configureRefreshBar(displayableCategoryFilters.isLoading());
    }

    private void configureFilterItemsView(List<FilterModel> filters)
    {
        filterItemsView.configure(filters, selectedFilters);
        filterItemsView.setListener(new FilterItemsView.FilterItemsViewListener() {
            @Override public void onViewFilterAttributes(FilterModel filter)
            {
                displayFilterAttributes(filter);
            }

            @Override public void onClearFiltersButtonTapped()
            {
                // Clearing in place also empties the map that configure() adopted, and the
                // listener then receives that same, now empty, instance.
                selectedFilters.clear();
                listener.onFiltersRefined(selectedFilters);
                AnalyticsManager.pushEvent(
                        getContext().getString(R.string.analytics_category),
                        getContext().getString(R.string.analytics_action_reset_filters_click));
            }
        });
    }

    private void configureStylesButton(int numberOfStyles)
    {
        // numberOfStyles both picks the plural form and fills the format, e.g. 1 selects the
        // singular string and 12 selects the plural one with 12 inserted.
        stylesButton.setText(getContext().getResources().getQuantityString(R.plurals.filter_show_multiple_styles,
                numberOfStyles, numberOfStyles));
    }

    private void configureRefreshBar(boolean isLoading)
    {
        refreshProgressBar.display(isLoading);
    }

    @OnClick(R.id.style_button) public void onStylesButtonClicked()
    {
        // Filters are already reported as they change, so applying only closes the sheet and logs
        // the event.
        listener.onDismiss();
        AnalyticsManager.pushEvent(
                getContext().getString(R.string.analytics_category),
                getContext().getString(R.string.analytics_action_apply_filters_click));

    }

    private void displayFilterAttributes(FilterModel filter)
    {
        // Slides the attributes view in over the items list; dismissFilterAttributesView below
        // slides it back out.
        AnimationUtils.slideInView(filterItemsView, filterAttributesView);
        // When nothing is selected for this code, a fresh empty list is passed so the attributes
        // view has a list to mutate. That list enters the map only on the first update that leaves
        // it non-empty.
        filterAttributesView.configure(
                filter, CollectionUtils.isEmpty(selectedFilters.get(filter.code)) ? new ArrayList<String>() : selectedFilters.get(filter.code));
        // The listener is replaced each time a filter is opened, so its callbacks act on the
        // filter currently shown.
        filterAttributesView.setListener(new FilterAttributesView.FilterAttributesViewListener() {
            @Override public void onFilterAttributesUpdated(ArrayList<String> selectedFilterAttributes)
            {
                // Reconfiguring refreshes the checked rows and the clear button's visibility for
                // the new selection.
                filterAttributesView.configure(filter, selectedFilterAttributes);

                // An empty selection removes the code, so FilterItemsView's size() check counts
                // only filters with at least one label, e.g. deselecting the last label of
                // {"color":["red"]} leaves {}.
                if (CollectionUtils.isEmpty(selectedFilterAttributes)) {
                    selectedFilters.remove(filter.code);
                } else {
                    selectedFilters.put(filter.code, selectedFilterAttributes);
                }
                listener.onFiltersRefined(selectedFilters);
            }

            @Override public void dismissFilterAttributesView()
            {
                AnimationUtils.slideOutView(filterItemsView, filterAttributesView);
            }
        });
    }

    public void setListener(FilterViewInterface listener)
    {
        this.listener = listener;
    }
}
