/*
 * Builds the header shown above a category product list. The constructor inflates the header
 * layout into this vertical LinearLayout, binds its child views and prepares a horizontal list of
 * active filter chips. Callers then push state in through the two configure overloads. One takes a
 * DisplayableHeader and sets the banner or plain labels and the survey opt-in row. The other takes
 * DisplayableCategoryFilters and sets the chips, the loading bar and the style count. The chip
 * adapter is created in the constructor, so configure and setListener both rely on it already
 * existing.
 */
package com.evvania.android.ui.shop.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.adapter.ActiveFiltersAdapter;
import com.evvania.android.interfaces.FilterInterface;
import com.evvania.android.ui.shop.category.filters.DisplayableCategoryFilters;
import com.evvania.android.widget.BannerCell;
import com.evvania.android.widget.RefreshProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryHeaderView extends LinearLayout {

    @BindView(R.id.banner) BannerCell bannerCell;
    @BindView(R.id.labels_container) LabelsContainerView labelsContainerView;
    @BindView(R.id.filter_labels_container) View filterLabelsContainer;
    @BindView(R.id.styles_found) TextView stylesFoundTextView;
    @BindView(R.id.progress_bar_container) RefreshProgressBar refreshProgressBar;
    @BindView(R.id.active_filters_recycler_view) RecyclerView activeFiltersRecyclerView;
    @BindView(R.id.all_styles_label) TextView allStylesLabel;
    @BindView(R.id.survey_opt_in_view) SurveyOptInView surveyOptInView;

    /**
     * Created once in the constructor and shared by the filter updates and setListener. Replacing
     * it would lose any listener already handed to it.
     */
    private ActiveFiltersAdapter activeFiltersAdapter;

    public CategoryHeaderView(Context context) {
        this(context, null);
    }

    public CategoryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come before ButterKnife.bind, because the bound ids only exist once the
        // layout's children are attached to this view.
        LayoutInflater.from(context).inflate(R.layout.view_category_header, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);
        setupActiveFiltersRecyclerView();
    }

    private void setupActiveFiltersRecyclerView() {
        activeFiltersAdapter = new ActiveFiltersAdapter();
        activeFiltersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        // DividerItemDecoration in HORIZONTAL mode uses the drawable's intrinsic width as the gap
        // after each chip, so this drawable sets the spacing between chips.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.spacing_divider));
        activeFiltersRecyclerView.addItemDecoration(itemDecoration);
        activeFiltersRecyclerView.setAdapter(activeFiltersAdapter);
    }

    public void configure(DisplayableHeader displayableHeader) {
        // Banner and plain labels are mutually exclusive. When displayBanner() is true (flag set
        // and image non-empty), the banner shows and the labels hide; otherwise the reverse. Both
        // views receive the title and subtitle either way.
        bannerCell.setVisibility(displayableHeader.displayBanner() ? View.VISIBLE : View.GONE);
        labelsContainerView.setVisibility(displayableHeader.displayBanner() ? View.GONE : View.VISIBLE);
        bannerCell.setImage(displayableHeader.getImage());
        bannerCell.setLabels(displayableHeader.getTitle(), displayableHeader.getSubtitle());
        labelsContainerView.setLabels(displayableHeader.getTitle(), displayableHeader.getSubtitle());
        surveyOptInView.setVisibility(displayableHeader.displaySurveyOptIn() ? View.VISIBLE : View.GONE);
    }

    public void configure(DisplayableCategoryFilters displayableCategoryFilters) {
        updateActiveFiltersVisibility(displayableCategoryFilters.getSelectedFilters());
        displayLoading(displayableCategoryFilters.isLoading());
        displayNumberOfStyles(displayableCategoryFilters.getNumberOfStyles());
    }

    private void displayLoading(boolean loading) {
        if (loading) refreshProgressBar.show();
        else refreshProgressBar.hide();
    }

    private void displayNumberOfStyles(int numberOfStyles) {
        // The count picks the plural form and also fills the format argument. For example, in
        // English 1 selects the "one" quantity and 12 selects "other" with 12 substituted.
        stylesFoundTextView.setText(getResources().getQuantityString(R.plurals.styles_found, numberOfStyles, numberOfStyles));
    }

    private void updateActiveFiltersVisibility(HashMap<String, ArrayList<String>> selectedFilters) {
        activeFiltersAdapter.setActiveFilters(selectedFilters);
        // An empty map shows the all-styles label in place of the chip list. Any entry, even a key
        // with an empty list, counts as non-empty and shows the chips instead. The map must not be
        // null, since isEmpty is called on it.
        allStylesLabel.setVisibility(selectedFilters.isEmpty() ? View.VISIBLE : View.GONE);
        activeFiltersRecyclerView.setVisibility(selectedFilters.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Hands the interface to the chip adapter created in the constructor. What it triggers is
     * decided by ActiveFiltersAdapter.
     */
    public void setListener(FilterInterface filterInterface) {
        activeFiltersAdapter.setListener(filterInterface);
    }

    /**
     * Exposes the bound opt-in view so callers can attach their own handling. It is null once the
     * binding has been cleared.
     */
    public SurveyOptInView getSurveyOptInView() {
        return surveyOptInView;
    }
}
