/*
 * Turns a Gson-parsed products list into plain product identifiers, replacing a missing list with
 * an empty one.
 */
package com.evvania.android.data.catalog.recommendations

import com.google.gson.annotations.SerializedName

/**
 * deserialised data from Recommendations Complementary API
 */

data class RecommendationsComplementaryAPIResponse(@SerializedName("products") private val _products: List<ComplementaryFeedProduct>?) {

    /**
     * A product lacking amid still contributes an empty string, keeping one entry per product.
     */
    val amids: List<String> get() = products.map { it.amid }

    data class ComplementaryFeedProduct(@SerializedName("amid") private val _amid: String?) {
        val amid: String get() = _amid ?: ""
    }

    private val products: List<ComplementaryFeedProduct> get() = _products ?: emptyList()
}
