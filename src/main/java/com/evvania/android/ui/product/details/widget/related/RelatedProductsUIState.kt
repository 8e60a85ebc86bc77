/*
 * Derives the related-products section's display data from a Product: whether to show it, how to
 * order and filter the related list, and the current product's id and colour.
 */
package com.evvania.android.ui.product.details.widget.related

import com.evvania.android.data.catalog.product.Product

data class RelatedProductsUIState(private val product: Product, private val hideSoldOutProducts: Boolean = false) {
    val display: Boolean
        get() = product.displayRelatedProducts && product.relatedProducts.isNotEmpty()

    val relatedProducts: List<Product>
        get() = if (hideSoldOutProducts) {
            // Products with an active offer come first, then out-of-stock ones are dropped;
            // sortedBy is stable, so order within each group is kept.
            product.relatedProducts.sortedBy { !it.hasActiveOffer }.filter { it.inStock }
        } else {
            // False sorts before true, so the negations put in-stock items first and, within each
            // stock group, items with an active offer first.
            product.relatedProducts.sortedWith(
                compareBy({ !it.inStock }, { !it.hasActiveOffer })
            )
        }

    val selectedProductId: String
        get() = product.id

    val color: String
        get() = product.color

    val numberOfRelatedProducts: Int
        get() = relatedProducts.size
}
