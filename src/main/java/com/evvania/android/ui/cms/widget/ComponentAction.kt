/*
 * Closed set of taps a CMS component reports through its action callback: a product, a product's
 * wishlist control, or a link with its tracking value.
 */
package com.evvania.android.ui.cms.widget

import com.evvania.android.data.catalog.product.Product

sealed class ComponentAction {
    data class ProductTapAction(val product: Product) : ComponentAction()
    data class ProductWishlistTapAction(val product: Product) : ComponentAction()
    data class LinkTapAction(val link: String, val tracking: String) : ComponentAction()
}
