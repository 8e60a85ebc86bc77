/*
 * Shows a vertical list of filter sections, a values list under the section that is expanded, a
 * loading bar and two action buttons. setFilters builds or refreshes the sections, matching each
 * one to its filter by the filter's code used as a view tag. Selecting a value, resetting one
 * filter or clearing all of them changes the shared FilterModel list in place and passes it to the
 * listener through onFiltersRefined. After that the view stays in its loading state until the next
 * setFilters call. setListener must be called before the user can act, because every callback uses
 * the listener directly.
 */
package com.evvania.android.ui.shop.category.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.FilterModel;
import com.evvania.android.data.category.FilterUtils;
import com.evvania.android.util.LayerEnablingTransitionManager;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.RefreshProgressBar;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class FilterView extends RelativeLayout implements FilterSectionView.FilterSectionInterface, FilterValuesRecyclerView.FilterValuesInterface {
    private FilterViewInterface listener;
    @BindView(R.id.filters_container) LinearLayout filtersContainer;
    @BindView(R.id.refresh_progress_layout) RefreshProgressBar refreshProgressBar;
    @BindView(R.id.showStylesButton) ActionButton showStylesButton;
    @BindView(R.id.clearFiltersButton) Button clearFiltersButton;

    /**
     * The list handed to the listener on each refinement. Its models are changed in place, and
     * each setFilters call replaces the whole list.
     */
    private ArrayList<FilterModel> filters = new ArrayList<>();
    /**
     * Kept from the last setFilters call for the analytics event sent when styles are shown.
     */
    private int numberOfStyles;

    public FilterView(Context context) {
        this(context, null);
    }

    /**
     * Starts in the loading state because no filters exist until setFilters is called.
     */
    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_filter, this);
        ButterKnife.bind(this);

        // A clickable view consumes the touches it receives, so taps on empty areas do not pass
        // through to views behind it.
        setClickable(true);

        displayLoading(true);

        refreshProgressBar.setColorScheme(getResources().getColor(R.color.filter_background),
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.filter_background),
                getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Turns loading off first, since a call here is the answer to every refinement. Sections that
     * already exist are updated rather than added again.
     */
    public void setFilters(ArrayList<FilterModel> filters, int numberOfStyles) {
        displayLoading(false);
        this.numberOfStyles = numberOfStyles;
        this.filters = filters;
        addFilters(filters);
        updateStylesButtonLabel(numberOfStyles);
        updateClearFiltersLabel(FilterUtils.getNumberOfActiveFilters(filters));
    }

    private void updateStylesButtonLabel(int numberOfStyles) {
        // The count picks the plural form and also fills the format argument, so 1 and 12 can get
        // different wording.
        String label = getContext().getResources().getQuantityString(R.plurals.filter_show_multiple_styles, numberOfStyles, numberOfStyles);
        showStylesButton.setText(label);
    }

    public void displayLoading(boolean loading) {
        if (loading) {
            refreshProgressBar.show();
            showStylesButton.setLoading(true);
        } else {
            refreshProgressBar.hide();
            showStylesButton.setLoading(false);
        }
    }

    private void addFilters(ArrayList<FilterModel> filters) {
        // An empty list adds nothing and leaves the current sections unchanged.
        if (CollectionUtils.isEmpty(filters)) return;

        for (FilterModel filter : filters) {
            // A section's tag equals its filter's code. A match is updated in place, so repeated
            // setFilters calls do not duplicate sections.
            if (filtersContainer.findViewWithTag(filter.code) == null) {
                FilterSectionView filterSectionView = new FilterSectionView(getContext());
                filterSectionView.setFilter(filter);
                filterSectionView.setListener(this);

                // Each section starts at the fixed header height.
                int height = getResources().getDimensionPixelSize(R.dimen.filter_header_section_height);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

                filtersContainer.addView(filterSectionView, layoutParams);
            }
            else {
                ((FilterSectionView) filtersContainer.findViewWithTag(filter.code)).setFilter(filter);
            }
        }
    }

    /**
     * The transition starts before the layout changes so that the collapse animates.
     * getFilterByCode must find the code, because its result is used without a check.
     */
    @Override
    public void onFilterSelected(String filterCode, int position) {
        // Animate changes on the current layout
        LayerEnablingTransitionManager.beginDelayedTransition(this);

        collapseFilters();
        FilterModel filter = FilterUtils.getFilterByCode(filters, filterCode);
        filter.setActiveFilter(position);

        // Requests new results for the changed list; loading stays on until setFilters delivers
        // them.
        listener.onFiltersRefined(filters);

        displayLoading(true);

        AnalyticsManager.pushEvent(
                getContext().getString(R.string.analytics_category),
                getContext().getString(R.string.analytics_action_select_filter, filter.name),
                filter.getActiveFilter().label
        );

        updateClearFiltersLabel(FilterUtils.getNumberOfActiveFilters(filters));
    }

    /**
     * The parameter is the count of active filters. At zero the button reads as close; otherwise
     * it reads as clear filters.
     */
    private void updateClearFiltersLabel(int filters) {
        @StringRes int label = R.string.clear_filters;
        if (filters == 0) {
            label = R.string.close;
        }

        clearFiltersButton.setText(label);
    }

    @Override
    public void onToggleExpanded(boolean isExpanded, String filterCode) {
        // Animate changes on the current layout
        LayerEnablingTransitionManager.beginDelayedTransition(this);

        if (isExpanded) {
            expandFiltersForView(filterCode);
        }
        else {
            collapseFilters();
        }
    }

    /**
     * Resets only the named filter. Unlike a selection, it leaves the expanded or collapsed state
     * of the sections as it is.
     */
    @Override
    public void onFilterReset(String filterCode) {
        FilterModel filter = FilterUtils.getFilterByCode(filters, filterCode);
        filter.reset();

        listener.onFiltersRefined(filters);

        displayLoading(true);

        AnalyticsManager.pushEvent(
                getContext().getString(R.string.analytics_category),
                getContext().getString(R.string.analytics_action_select_filter, filter.name),
                getContext().getString(R.string.analytics_action_clear_filter)
        );

        updateClearFiltersLabel(FilterUtils.getNumberOfActiveFilters(filters));
    }

    /**
     * The button has two roles: with no active filters it dismisses the view, and otherwise it
     * resets every filter.
     */
    @OnClick(R.id.clearFiltersButton)
    public void onClearFiltersButtonClicked() {
        int activeFilters = FilterUtils.getNumberOfActiveFilters(filters);

        // If no active filters, this button acts as a close dialog button
        if (activeFilters == 0) {
            listener.onFilterViewDismissed();
            return;
        }

        // Reset all filters
        for (FilterModel filter : filters) {
            filter.reset();
        }

        // The listener is told once, after all filters are reset, rather than once per filter.
        listener.onFiltersRefined(filters);

        displayLoading(true);

        collapseFilters();

        AnalyticsManager.pushEvent(
            getContext().getString(R.string.analytics_category),
            getContext().getString(R.string.analytics_action_reset_filters_click)
        );
    }

    @OnClick(R.id.showStylesButton)
    public void onShowStylesButtonClicked() {
        listener.onFilterViewDismissed();

        AnalyticsManager.pushEvent(
                getContext().getString(R.string.analytics_category),
                getContext().getString(R.string.analytics_action_apply_filters_click),
                null, // No label
                numberOfStyles
        );
    }

    /**
     * The values list is removed first, so every child that remains is a section and the cast
     * below holds.
     */
    private void collapseFilters() {
        // Remove the values list of the expanded filter, if any
        filtersContainer.removeView(findViewById(R.id.filters_recycler_view));

        for (int i = 0; i < filtersContainer.getChildCount(); i++) {
            FilterSectionView filterSectionView = (FilterSectionView) filtersContainer.getChildAt(i);
            filterSectionView.collapse();
            filterSectionView.setVisibility(VISIBLE);
        }
    }

    /**
     * Sections before the matching one are hidden and sections after it are only collapsed. For
     * sections A, B and C, expanding B hides A, sets index to 1 and collapses C. The values list
     * then goes in at 2, giving the order B, list, C on screen.
     */
    private void expandFiltersForView(String code) {
        // Remove the values list of the expanded filter, if any
        filtersContainer.removeView(findViewById(R.id.filters_recycler_view));
        int index = -1;
        for (int i = 0; i < filtersContainer.getChildCount(); i++) {
            FilterSectionView filterSectionView = (FilterSectionView) filtersContainer.getChildAt(i);
            if (code.equals(filterSectionView.getTag())) {
                index = i;
            }
            else {
                filterSectionView.collapse();
                if (index < 0) {
                    filterSectionView.setVisibility(GONE);
                }
            }
        }

        // Places the values list directly below its section.
        index = index + 1;
        FilterModel filter = FilterUtils.getFilterByCode(filters, code);
        insertRecyclerViewAtIndex(index, filter);
    }

    private void insertRecyclerViewAtIndex(int index, FilterModel filter) {
        FilterValuesRecyclerView filterValuesRecyclerView = new FilterValuesRecyclerView(getContext());
        filterValuesRecyclerView.setFilter(filter);
        filterValuesRecyclerView.setListener(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        filtersContainer.addView(filterValuesRecyclerView, index, layoutParams);
    }

    public void setListener(FilterViewInterface listener) {
        this.listener = listener;
    }

    /**
     * onFiltersRefined receives the same list object the view keeps changing.
     * onFilterViewDismissed is called by both the close and the show-styles actions.
     */
    public interface FilterViewInterface {
        void onFiltersRefined(ArrayList<FilterModel> filters);
        void onFilterViewDismissed();
    }
}
