/*
 * Callbacks the wishlist row invokes for taps on its body, remove button and add-to-bag button.
 */
package com.evvania.android.ui.wishlist.widget

import com.evvania.android.data.catalog.product.Product

interface WishlistItemListener {
    fun onProductItemClicked(product: Product)
    fun onWishListButtonClicked(product: Product)
    fun onAddToBagButtonClicked(product: Product)
}
