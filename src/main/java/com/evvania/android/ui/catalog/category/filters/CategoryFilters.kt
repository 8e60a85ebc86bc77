/*
 * Gives the filter UI a read-only view of a CategoryDataSource. Most properties forward to the
 * source each time they are read. filters and visibleSelectedFilterValues hide internal filters.
 */
package com.evvania.android.ui.catalog.category.filters

import com.evvania.android.data.catalog.filter.Filter
import com.evvania.android.data.catalog.sort.SortOption
import com.evvania.android.ui.catalog.category.data.CategoryDataSource

data class CategoryFilters (
    private val dataSource: CategoryDataSource
) {
    /**
     * Computed once at construction, unlike the getters below, so it does not follow later changes
     * to the source. It counts values, not filters: {size: [S, M], color: [red]} gives 3.
     */
    val numberOfActiveFilters: Int = visibleSelectedFilterValues.values.sumOf { it.size }

    val numberOfStyles: Int
        get() = dataSource.totalProducts

    val permalink: String
        get() = dataSource.categoryInfo.permalink

    val filters: List<Filter>
        get() {
            val filters: MutableList<Filter> = ArrayList()
            for (filter: Filter in dataSource.filters) {
                // A filter is kept only if it is not internal and its code is in allowedFilters,
                // in source order. For example, codes [size, color, brand] with internal brand and
                // allowed [size, brand] give [size].
                if (!dataSource.categoryInfo.internalFilters.keys.contains(filter.code)) {
                    if (dataSource.categoryInfo.allowedFilters.contains(filter.code)) {
                        filters.add(filter)
                    }
                }
            }
            return filters
        }

    val visibleSelectedFilterValues: Map<String, List<String>>
        get() {
            val selectedFilterValues = dataSource.selectedFilterValues
            // LinkedHashMap keeps the source's entry order.
            val visibleValues: MutableMap<String, List<String>> = LinkedHashMap()
            for ((key, value) in selectedFilterValues) {
                if (!dataSource.categoryInfo.internalFilters.containsKey(key)) {
                    visibleValues[key] = value
                }
            }

            return visibleValues
        }

    val filterByProfileIsActive: Boolean get() {
        return dataSource.filterByProfileIsActive
    }

    val displayFilterByProfile: Boolean get() {
        return dataSource.isLoggedIn
    }

    val displayFilterByProfileOnboarding: Boolean
        get() = dataSource.displayFilterByProfileOnboarding

    val sortOption: SortOption
        get() = dataSource.sortOption
}
