/*
 * Holds one category's listing response: filters, products and a total, each defaulting to an
 * empty list or 0 when Gson leaves the field null.
 */
package com.evvania.android.data.catalog.category

import com.evvania.android.data.catalog.filter.Filter
import com.evvania.android.data.catalog.product.Product
import com.google.gson.annotations.SerializedName

class CategoryAPIResponse(
    @SerializedName("filters")
    private val _filters: List<Filter>?,

    @SerializedName("products")
    private val _products: List<Product>?,

    @SerializedName("total")
    private val _total: Int?
) {
    val filters: List<Filter> get() = _filters ?: listOf()

    val products: List<Product> get() = _products ?: listOf()

    /**
     * Read from the response, not counted from products.
     */
    val total: Int get() = _total ?: 0
}
