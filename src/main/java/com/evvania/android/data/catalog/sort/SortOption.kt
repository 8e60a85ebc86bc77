/*
 * Closed set of sort choices, each pairing a request code with a display label.
 */
package com.evvania.android.data.catalog.sort

sealed class SortOption(val code: String, val label: String) {
    /**
     * Default alone has an empty code, while the other codes join a field and a direction.
     */
    data object Default : SortOption("", "Recommended")

    data object Newest : SortOption("new-desc", "New Arrivals")

    data object HighestRating : SortOption("rating-desc", "Top Rated")

    data object PriceAscending : SortOption("price-asc", "Price - Low to High")

    data object PriceDescending : SortOption("price-desc", "Price - High to Low")
}
