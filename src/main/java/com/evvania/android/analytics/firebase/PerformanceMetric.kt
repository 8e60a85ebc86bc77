/*
 * Named long-valued metrics; NumberOfProducts reports its count under number_of_products.
 */
package com.evvania.android.analytics.firebase

sealed class PerformanceMetric(val name: String, val value: Long) {
    companion object

    data class NumberOfProducts(private val numberOfProducts: Long) : PerformanceMetric("number_of_products", numberOfProducts)
}
