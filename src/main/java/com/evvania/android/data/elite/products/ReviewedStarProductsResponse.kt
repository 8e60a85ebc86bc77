/*
 * Wraps nullable response fields: the box number parses to an Int and is 0 when absent, and the
 * product list falls back to an empty list.
 */
package com.evvania.android.data.elite.products

class ReviewedStarProductsResponse(private val boxNumber: String?, private val products: List<StarProduct>?) {
    fun boxNumber(): Int {
        return boxNumber?.toInt() ?: 0
    }

    fun starProducts(): List<StarProduct> {
        return products ?: emptyList()
    }
}
