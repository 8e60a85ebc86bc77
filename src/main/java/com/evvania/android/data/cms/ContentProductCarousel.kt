package com.evvania.android.data.cms

import com.evvania.android.data.catalog.product.Product

/**
 * Content of a "slides" element: products, first known only by their amids.
 */
data class ContentProductCarousel(
    val products: List<Product>
) : Content()
