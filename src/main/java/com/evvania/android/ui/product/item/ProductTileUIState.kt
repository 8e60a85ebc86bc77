/*
 * Derives what a product tile shows from a Product and three display flags. Most values are read
 * once at construction, but isLiked reads the product on each access, so a changed like state
 * shows without building a new state.
 */
package com.evvania.android.ui.product.item

import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Product

data class ProductTileUIState(
    val product: Product,
    val displayActionButton: Boolean,
    val displayGallery: Boolean,
    val displaySolidBackground: Boolean
) {
    val name = product.name
    val primaryTag = primaryTag()
    val secondaryTag = secondaryTag()
    val lowInStockLabel = product.lowInStockLabel
    val featuresLabel = product.keyFeatures
    private val thumbnail = product.thumbnail
    val gallery = product.imageGallery
    val isLiked: Boolean
        get() = product.isLiked
    val inStock = product.inStock
    /**
     * Offers not marked for category display are dropped; every other price kind is kept.
     */
    val prices = product.prices.filterNot { it is Price.Offer && !it.displayInCategory }
    val displayRelatedProducts = product.displayRelatedProducts
    val relatedProducts = product.relatedProducts
    val averageRating = product.rating
    val numberOfReviews = product.numberOfReviews
    val displayReviewsInfo = product.numberOfReviews > 0

    /**
     * Built from the id's hash, so the same id always yields the same identifier.
     */
    val identifier = product.id.hashCode().toLong()

    /**
     * The preorder label takes precedence over the limited edition label; an empty string means
     * neither is set.
     */
    private fun primaryTag(): String {
        return when {
            product.preorderLabel.isNotEmpty() -> product.preorderLabel
            product.limitedEditionLabel.isNotEmpty() -> product.limitedEditionLabel
            else -> ""
        }
    }

    /**
     * The new arrival label takes precedence over the social label, with an empty string when
     * neither is set.
     */
    private fun secondaryTag(): String {
        return when {
            product.newArrivalLabel.isNotEmpty() -> product.newArrivalLabel
            product.socialLabel.isNotEmpty() -> product.socialLabel
            else -> ""
        }
    }
}
