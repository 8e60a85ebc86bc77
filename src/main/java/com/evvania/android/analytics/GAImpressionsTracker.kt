/*
 * Reports product impressions to the analytics tracker at most once per amid for this tracker's
 * lifetime. Both methods share the set of amids already seen. A call whose products were all seen
 * before sends nothing and records nothing.
 */
package com.evvania.android.analytics

import com.evvania.android.data.catalog.product.Product

class GAImpressionsTracker(private val analyticsTracker: AnalyticsTracker) {
    private val productAmids = mutableSetOf<String>()

    fun trackImpressions(products: List<Product>) {
        // Example: with {A} already seen, products [A, B] send only B, and then both A and B are
        // recorded as seen.
        val unseenProducts = products.filterNot { product -> product.amid in productAmids }
        if (unseenProducts.isEmpty()) return

        analyticsTracker.trackProductImpressions(unseenProducts)
        productAmids.addAll(products.map { it.amid })
    }

    fun trackSearchImpressions(
        searchTerm: String,
        attributionToken: String,
        filter: String,
        searchResultsCount: Int,
        products: List<Product>
    ) {
        val unseenProducts = products.filterNot { product -> product.amid in productAmids }
        if (unseenProducts.isEmpty()) return

        analyticsTracker.trackSearchProductImpressions(
            searchTerm,
            attributionToken,
            filter,
            searchResultsCount,
            products.filterNot { product -> product.amid in productAmids }
        )
        productAmids.addAll(products.map { it.amid })
    }
}
