/*
 * Wraps a Gson-parsed search result whose fields may be missing, and exposes getters that never
 * return null. Raw values sit in private nullable properties, and public getters read them on each
 * access. The products getter converts each nested SearchProduct into a catalog Product through
 * ProductFactory.
 */
package com.evvania.android.data.search

import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductFactory
import com.google.gson.annotations.SerializedName

data class SearchAPIResponse(
    @SerializedName("products") private val _products: List<SearchProduct>?,
    @SerializedName("attribution_token") private val _attributionToken: String?,
    @SerializedName("filter") private val _filter: String?,
    @SerializedName("per_page") private val _perPage: Int?,
    @SerializedName("total") private val _total: Int?
) {
    /**
     * The mapping runs again on every read, so each access builds a fresh list, and a missing
     * products array gives an empty list.
     */
    val products: List<Product> get() = (_products ?: emptyList()).map { ProductFactory.fromSearchProduct(it) }
    /**
     * Missing counts read as 0, and missing strings read as empty.
     */
    val perPage: Int get() = _perPage ?: 0
    val total: Int get() = _total ?: 0
    val attributionToken: String get() = _attributionToken ?: ""
    val filter: String get() = _filter ?: ""

    class SearchProduct(
        @SerializedName("id") private val _id: String?,
        @SerializedName("amid") private val _amid: String?,
        @SerializedName("name") private val _name: String?,
        @SerializedName("image") private val _image: String?,
        @SerializedName("permalink") private val _permalink: String?,
        @SerializedName("body_type") private val _bodyType: String?,
        @SerializedName("class") private val _category: String?,
        @SerializedName("brand") private val _brand: String?,
        @SerializedName("in_stock") private val _inStock: Boolean?,
        @SerializedName("price") private val _price: Float?
    ) {
        val id: String get() = _id ?: ""
        val amid: String get() = _amid ?: ""
        val name: String get() = _name ?: ""
        val image: String get() = _image ?: ""
        val permalink: String get() = _permalink ?: ""
        val bodyType: String get() = _bodyType ?: ""
        val category: String get() = _category ?: ""
        val brand: String get() = _brand ?: ""
        /**
         * Unlike the other fallbacks, a missing in_stock counts as in stock rather than false.
         */
        val inStock: Boolean get() = _inStock ?: true
        /**
         * A missing price reads as 0f.
         */
        val price: Float get() = _price ?: 0f
    }
}
