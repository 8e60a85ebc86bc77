/*
 * Named performance traces with attached metrics; the wishlist trace records its list size, e.g.
 * three ids give number_of_products 3.
 */
package com.evvania.android.analytics.firebase

sealed class PerformanceTrace(
    val name: String, val metrics: List<PerformanceMetric> = listOf()
) {
    companion object

    object CheckoutContentLoaded : PerformanceTrace("checkout_content_loaded")

    data class WishlistContentLoaded(
        private val wishlist: List<String>
    ) : PerformanceTrace("wishlist_content_loaded", listOf(PerformanceMetric.NumberOfProducts(wishlist.size.toLong())))
}
