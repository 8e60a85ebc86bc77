/*
 * Pairs a MediaContent with its Product, which is null when no product is attached.
 */
package com.evvania.android.repository

import com.evvania.android.data.catalog.product.Product

data class ProductMediaContent(
    val mediaContent: MediaContent,
    val product: Product?
)
