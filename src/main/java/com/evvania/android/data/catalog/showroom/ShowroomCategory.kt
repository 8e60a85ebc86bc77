/*
 * Holds one showroom category parsed by Gson, with getters that replace absent fields by defaults.
 */
package com.evvania.android.data.catalog.showroom

import com.evvania.android.data.catalog.product.Product
import com.google.gson.annotations.SerializedName

data class ShowroomCategory(@SerializedName("category_id") private val _category_id: Int?,
                            @SerializedName("name") private val _name: String?,
                            @SerializedName("products") private val _products: List<Product>?) {

    /**
     * An absent category_id reads as 0, so it looks the same as a real 0.
     */
    val categoryId: Int get() = _category_id ?: 0
    val name: String get() = _name ?: ""
    val products: List<Product> get() = _products ?: emptyList()
}
