/*
 * Holds the state of one category listing as an immutable value: the category, its loaded
 * products, available filters, the user's filter choices, sort option and product total. Page
 * count, size filter code, merged filter map and size label are all derived from these fields
 * rather than stored separately.
 */
package com.evvania.android.ui.catalog.category.data

import com.evvania.android.data.catalog.filter.Filter
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.sort.SortOption
import com.evvania.android.ui.catalog.category.CategoryInfo
import com.evvania.android.ui.catalog.category.filters.CategoryFilters
import kotlin.math.ceil
import kotlin.math.max

data class CategoryDataSource(
    val categoryInfo: CategoryInfo,
    val products: List<Product> = emptyList(),
    val filters: List<Filter> = emptyList(),
    val filterByProfileIsActive: Boolean = false,
    val displayFilterByProfile: Boolean = false,
    val displayFilterByProfileOnboarding: Boolean = false,
    val isLoggedIn: Boolean = false,
    val selectedFilters: Map<String, List<String>> = emptyMap(),
    val sortOption: SortOption = SortOption.Default,
    val totalProducts: Int = 0,
    private val page: Int = 1
) {
    // 50 products per page, as CatalogRepository asks for them, at least one page
    private val pages = max(1, ceil(totalProducts.toFloat() / 50).toInt())

    /**
     * Computed once at construction, it uses the first filter whose code contains "size" and
     * otherwise a fixed code.
     */
    val sizeFilterCode = filters.firstOrNull { it.code.contains("size") }?.code ?: "bra_cup_size"

    /**
     * For example, totalProducts 120 gives ceil(2.4) = 3 pages, so page 3 may load and page 4 may
     * not, while 0 products still allows page 1.
     */
    fun canLoadMore(page: Int) = page <= pages

    /**
     * Builds a new map on each access with keys and their values sorted, then adds internalFilters
     * last so that they replace any user choice under the same key.
     */
    val selectedFilterValues: LinkedHashMap<String, List<String>> get() {
        val values = LinkedHashMap<String, List<String>>()

        selectedFilters.keys.sorted().forEach { key ->
            values[key] = selectedFilters[key].orEmpty().sorted()
        }

        values.putAll(categoryInfo.internalFilters)

        return values
    }

    /**
     * Takes the first selected key containing "size", looks up the label of its first value code
     * among the filters, and returns an empty string if any step finds nothing.
     */
    val selectedFilterSize: String get() {
        val sizeFilters = mutableMapOf<String, List<String>>()

        selectedFilters.forEach { (key, value) ->
            if (key.contains("size")) {
                sizeFilters[key] = value
            }
        }

        val filterCode = sizeFilters.keys.firstOrNull() ?: return ""

        val filterValueCode = selectedFilters[filterCode]?.firstOrNull() ?: return ""

        return filters.firstOrNull { it.code == filterCode }?.values?.firstOrNull { it.code == filterValueCode }?.label.orEmpty()
    }

    val categoryFilters get() = CategoryFilters(this)
}
