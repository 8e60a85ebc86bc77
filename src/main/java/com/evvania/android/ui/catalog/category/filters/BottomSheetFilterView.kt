/*
 * Builds the content of the category filter sheet. It shows a list of filters, and tapping a row
 * slides in that filter's value list. configure fills the sheet from a CategoryFilters snapshot.
 * Each change in the value list is merged into a map of filter codes to value codes, and that map
 * goes to the FilterViewInterface listener at once, so filters apply while the user edits them.
 */
package com.evvania.android.ui.catalog.category.filters

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsManager
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.data.catalog.filter.Filter
import com.evvania.android.databinding.ViewBottomSheetFilterBinding
import com.evvania.android.util.AnimationUtils
import com.google.android.gms.common.util.CollectionUtils

@SuppressLint("ViewConstructor")
class BottomSheetFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private var listener: FilterViewInterface? = null
    private val binding = ViewBottomSheetFilterBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays empty until configure runs; it is read when a value is chosen, so analytics events
     * carry the category.
     */
    private var permalink: String = ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Replaces the height the parent gave with a fixed dimension. layoutParams is null until
        // the view is added to a parent, so this cannot run in the constructor.
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.filter_sheet_height)
    }

    fun configure(categoryFilters: CategoryFilters) {
        permalink = categoryFilters.permalink
        configureFilterItemsView(categoryFilters.filters, categoryFilters.visibleSelectedFilterValues)
        configureStylesButton(categoryFilters.numberOfStyles)
        // This is the only call, and it always hides the progress indicator.
        configureRefreshBar(refreshing = false)
    }

    private fun configureFilterItemsView(items: List<Filter>, selectedFilters: Map<String, List<String>>) {
        binding.filterItemsView.configure(items, selectedFilters)
        binding.filterItemsView.listener = object : FilterItemsView.FilterItemsViewListener {
            override fun onViewFilterAttributes(item: Filter) {
                // Each time a filter is opened, the view works on a fresh mutable copy of the map
                // given to configure. Edits made during one visit build up in that copy. A later
                // visit starts again from the original map unless configure runs again.
                displayFilterAttributes(item, selectedFilters.toMutableMap())
            }

            override fun onClearFiltersButtonTapped() {
                listener?.onFiltersRefined(emptyMap())
                AnalyticsTracker.getInstance().trackEvent(FirebaseEvent.FiltersClear)
            }
        }
    }

    private fun configureStylesButton(styles: Int) {
        binding.stylesButton.text = context.resources.getQuantityString(R.plurals.filter_show_multiple_styles, styles, styles)
        binding.stylesButton.setOnClickListener {
            // Selections were already sent through onFiltersRefined as they changed, so this
            // button only closes the sheet.
            listener?.onDismiss()
            AnalyticsTracker.getInstance().trackEvent(FirebaseEvent.FiltersApply)
        }
    }

    private fun configureRefreshBar(refreshing: Boolean) {
        if (refreshing) {
            binding.progressIndicator.show()
        } else {
            binding.progressIndicator.hide()
        }
    }

    private fun displayFilterAttributes(item: Filter, selectedFilters: MutableMap<String, List<String>>) {
        AnimationUtils.slideInView(binding.filterItemsView, binding.filterAttributesView)
        binding.filterAttributesView.configure(item, selectedFilters[item.code] ?: arrayListOf())
        binding.filterAttributesView.listener = object : FilterAttributesView.FilterAttributesViewListener {
            override fun dismissFilterAttributesView() {
                AnimationUtils.slideOutView(binding.filterItemsView, binding.filterAttributesView)
            }

            override fun onFilterAttributesUpdated(selectedAttributes: List<String>) {
                binding.filterAttributesView.configure(item, selectedAttributes)

                // Empty selections are dropped rather than stored, so the map only holds filters
                // with at least one value. For example, unticking the last size removes the "size"
                // key.
                if (CollectionUtils.isEmpty(selectedAttributes)) {
                    selectedFilters.remove(item.code)
                } else {
                    selectedFilters[item.code] = selectedAttributes
                }

                // The map for every filter is sent, not only this one. The same map instance is
                // passed on each update and keeps changing afterwards.
                listener?.onFiltersRefined(selectedFilters)
            }

            // Runs only when a value is ticked, not when it is unticked.
            override fun onFilterValueSelected(filterValue: String) {
                AnalyticsManager.trackFilterValueSelected(permalink, item.name, filterValue)
                val event = FirebaseEvent.FilterOptionSelect(item.name, filterValue)
                AnalyticsTracker.getInstance().trackEvent(event)
            }
        }
    }

    fun setListener(listener: FilterViewInterface?) {
        this.listener = listener
    }

    /**
     * onFiltersRefined receives filter codes mapped to the selected value codes. onDismiss asks
     * the host to close the sheet.
     */
    interface FilterViewInterface {
        fun onFiltersRefined(selectedFilters: Map<String, List<String>>)

        fun onDismiss()
    }
}
