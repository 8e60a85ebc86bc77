/*
 * Callbacks a product cell uses to report taps on itself and its wish-list button.
 */
package com.evvania.android.ui.product.item

import com.evvania.android.data.catalog.product.Product

interface ProductItemListener {
    fun onProductItemClicked(product: Product)
    fun onWishListButtonClicked(product: Product)
}
