package com.evvania.android.data.cms

import com.evvania.android.data.catalog.product.Product

/**
 * Content of a "product-tile" element: one product, first known only by its amid.
 */
data class ContentProduct(
    val product: Product
) : Content()
