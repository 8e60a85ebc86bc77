/*
 * Builds a product tile widget, packing the product and its display flags into a tile UI state;
 * every flag defaults to off.
 */
package com.evvania.android.ui.product.item

import com.evvania.android.data.catalog.product.Product

fun productItemWidget(product: Product, displayActionButton: Boolean = false, displaySolidBackground: Boolean = false, displayGallery: Boolean = false, action: (Action) -> Unit): ProductTileWidget {
    return ProductTileWidget(
        uiState = ProductTileUIState(product, displayActionButton, displayGallery, displaySolidBackground),
        action = action
    )
}
