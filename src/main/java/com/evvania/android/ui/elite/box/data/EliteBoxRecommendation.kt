/*
 * Filters recommended products down to those the member has not reviewed and decides whether the
 * recommendation is shown.
 */
package com.evvania.android.ui.elite.box.data

import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.elite.dashboard.EliteDashboard
import com.evvania.android.data.elite.products.StarProduct

class EliteBoxRecommendation(
    private val dashboard: EliteDashboard?,
    private val recommendedProducts: List<Product>?,
    private val reviewedStarProducts: List<StarProduct>?
) {
    fun products(): List<Product> {
        val products = recommendedProducts?.let { recommendedProducts } ?: ArrayList()
        val reviewedProducts = reviewedStarProducts?.let { reviewedStarProducts } ?: ArrayList()

        val reviewedProductIds = reviewedProducts.map { it.getAmid() }
        // Matches on amid; a null input list acts as empty, so with no reviews all recommendations
        // pass.
        return products.filter { !reviewedProductIds.contains(it.amid) }
    }

    fun display(): Boolean {
        // Hidden when the dashboard is null, its flag is off or nothing is left after filtering.
        return dashboard?.canLoadStarProducts() == true && products().isNotEmpty()
    }
}
