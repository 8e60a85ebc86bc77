/*
 * Holds one titled list of products together with display flags and an analytics listing tag, and
 * supplies preset feeds for named product sections. Every stored field is nullable or defaulted.
 * The accessor methods turn nulls into an empty string, an empty list or
 * AnalyticsListingInfo.invalid(), so callers never receive null. The companion factories fix each
 * section's title, subtitle, flags and listing tag, and only customerFavorites lets callers
 * replace the text.
 */
package com.evvania.android.data.catalog.product

import com.evvania.android.analytics.googleanalytics.AnalyticsListingInfo

data class ProductFeed(
    private val title: String? = "",
    private val subtitle: String? = "",
    private val products: List<Product>?,
    private val displayViewMoreButton: Boolean = false,
    private val displayHeader: Boolean = true,
    private val displayActionButton: Boolean = false,
    private val displayProductTileBackground: Boolean = false,
    private val listingInfo: AnalyticsListingInfo? = null
) {
    /**
     * An explicitly passed null title comes back as an empty string.
     */
    fun title(): String = title.orEmpty()

    fun subtitle(): String = subtitle.orEmpty()

    fun products(): List<Product> = products.orEmpty()

    /**
     * Follows the order of products(), so a null product list gives an empty list of amids.
     */
    fun amids(): List<String> = products().map { it.amid }

    fun displayActionButton(): Boolean = displayActionButton

    fun displayViewMoreButton(): Boolean = displayViewMoreButton

    fun displayHeader(): Boolean = displayHeader

    fun displayProductTileBackground(): Boolean = displayProductTileBackground

    /**
     * A feed created without a listing tag reports the invalid tag instead of null.
     */
    fun listingInfo(): AnalyticsListingInfo = listingInfo ?: AnalyticsListingInfo.invalid()

    companion object {

        // The header is shown and no buttons appear; the placement is passed into the listing tag.
        fun recentlyViewed(placement: String, products: List<Product>) = ProductFeed(
            title = "Recently Viewed",
            subtitle = "Sometimes you just need to look twice",
            products = products,
            listingInfo = AnalyticsListingInfo.recentlyViewed(placement)
        )

        // Called with only a placement, this yields an empty Bestsellers feed with the default
        // text.
        fun customerFavorites(
            placement: String,
            title: String = "Bestsellers",
            subtitle: String = "The products everyone is raving about",
            products: List<Product> = emptyList()
        ): ProductFeed {
            return ProductFeed(
                title = title,
                subtitle = subtitle,
                products = products,
                listingInfo = AnalyticsListingInfo.customerFavorites(placement)
            )
        }

        // With no subtitle given, subtitle() returns an empty string, and this listing tag takes
        // no placement.
        fun othersYouMayLike(products: List<Product>) = ProductFeed(
            title = "You might also love these",
            products = products,
            listingInfo = AnalyticsListingInfo.pdpOthersYouMayLike()
        )

        fun completeTheLook(products: List<Product>) = ProductFeed(
            title = "Complete the look!",
            subtitle = "Find the perfect match to your set!",
            products = products,
            listingInfo = AnalyticsListingInfo.pdpCompleteTheLook()
        )

        // Only similar and sparkSimilar let callers set displayHeader; passing false keeps the
        // products but clears the header flag.
        fun similar(products: List<Product>, placement: String, displayHeader: Boolean = true) = ProductFeed(
            title = "Similar styles",
            products = products,
            listingInfo = AnalyticsListingInfo.similarItems(placement),
            displayHeader = displayHeader
        )

        // Same title and flags as similar; only the listing tag differs, coming from
        // sparkSimilarItems.
        fun sparkSimilar(products: List<Product>, placement: String, displayHeader: Boolean = true) = ProductFeed(
            title = "Similar styles",
            products = products,
            listingInfo = AnalyticsListingInfo.sparkSimilarItems(placement),
            displayHeader = displayHeader
        )

        // Only this preset and customerAlsoBoughtThese turn on the action button.
        fun frequentlyBoughtTogether(placement: String, products: List<Product>) = ProductFeed(
            title = "Frequently bought together",
            products = products,
            displayActionButton = true,
            listingInfo = AnalyticsListingInfo.frequentlyBoughtTogether(placement)
        )

        // Matches frequentlyBoughtTogether in everything but the title, and shares its listing tag
        // as well.
        fun customerAlsoBoughtThese(placement: String, products: List<Product>) = ProductFeed(
            title = "Customers also bought these",
            products = products,
            displayActionButton = true,
            listingInfo = AnalyticsListingInfo.frequentlyBoughtTogether(placement)
        )

        fun wishlist(placement: String, products: List<Product>) = ProductFeed(
            title = "Your Favorites",
            subtitle = "Products you already love",
            products = products,
            listingInfo = AnalyticsListingInfo.wishlist(placement)
        )

    }
}

/**
 * These constants sit at file level, so Kotlin code imports them directly and Java code reaches
 * them through the ProductFeedKt class.
 */
const val RECOMMENDED_FOR_YOU = "recommended-for-you-cvr-serving-cnf"
const val OTHERS_YOU_MAY_LIKE = "others-you-may-like-cvr-serving-cnf"
const val FREQUENTLY_BOUGHT_TOGETHER = "frequently-bought-together-cvr-serv-conf"
const val SIMILAR_ITEMS = "similar-items"
