/*
 * An immutable snapshot of a category's filter screen: a loading flag, the selected values keyed
 * by filter name, and the last FiltersAPIResponse if there is one. Instances come only from the
 * companion factories. The getters derive the filters to show, the style count, the product ids
 * and the selected size. They fall back to empty or zero while no response is held.
 */
package com.evvania.android.ui.shop.category.filters

import com.evvania.android.data.catalog.filter.FilterModel
import com.evvania.android.data.remote.FiltersAPIResponse

class DisplayableCategoryFilters private constructor(val isLoading: Boolean,
                                                     val selectedFilters: HashMap<String, ArrayList<String>>,
                                                     val filtersAPIResponse: FiltersAPIResponse?) {

    fun getFilters(): List<FilterModel> {
        if (filtersAPIResponse == null) return emptyList()

        val filtersWithOptions = arrayListOf<FilterModel>()
        // Filters with no values are dropped, so only filters with something to pick are returned.
        for (filter in filtersAPIResponse.filters) {
            if (filter.filterValues.isNotEmpty()) {
                filtersWithOptions.add(filter)
            }
        }
        return filtersWithOptions
    }

    fun getNumberOfStyles(): Int {
        return filtersAPIResponse?.products_count ?: 0
    }

    fun getProductIds(): List<String> {
        return filtersAPIResponse?.products ?: arrayListOf()
    }

    /**
     * Returns the first value of the first selected key that contains "size", or an empty string
     * when no key matches. If several keys match, HashMap iteration order decides which one wins.
     */
    fun getSelectedFilterSize(): String {
        for (key in selectedFilters.keys) {
            if (key.contains("size")) {
                return selectedFilters[key]?.get(0) ?: ""
            }
        }
        return ""
    }

    companion object {
        /**
         * A null selection becomes an empty map, and no response is held yet.
         */
        fun loading(filters: HashMap<String, ArrayList<String>>?): DisplayableCategoryFilters {
            return DisplayableCategoryFilters(true, filters ?: hashMapOf(), null)
        }

        /**
         * This keeps the previous response while reloading, so the getters still return its data
         * while isLoading is true.
         */
        fun loading(selectedFilters: HashMap<String, ArrayList<String>>,
                    filtersAPIResponse: FiltersAPIResponse?): DisplayableCategoryFilters {
            return DisplayableCategoryFilters(true, selectedFilters, filtersAPIResponse)
        }

        fun complete(selectedFilters: HashMap<String, ArrayList<String>>,
                     filtersAPIResponse: FiltersAPIResponse?): DisplayableCategoryFilters {
            return DisplayableCategoryFilters(false, selectedFilters, filtersAPIResponse)
        }
    }
}
