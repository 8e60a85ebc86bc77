/*
 * Closed set of actions a For You widget can request, each carrying only the data needed to carry
 * it out. Because the class is sealed, a when over it can cover every case without an else branch.
 */
package com.evvania.android.ui.foryou.widget

import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.catalog.product.ProductCollection

sealed class CallToAction {
    data class Link(val link: String) : CallToAction()
    data class ProductList(val productList: ProductCollection) : CallToAction()
    data class ProductListImpression(val products: List<Product>) : CallToAction()
    data class ProductDetails(val product: Product) : CallToAction()
    /**
     * selectedPosition defaults to 0 when the caller does not give one.
     */
    data class Creators(
        val amids: List<String>,
        val selectedPosition: Int = 0
    ) : CallToAction()
    data class Wishlist(val product: Product) : CallToAction()
    data class Offer(val id: Int) : CallToAction()
}
