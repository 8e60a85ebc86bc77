/*
 * Builds pairs of list name and list id that label where a product listing appeared for analytics,
 * and carries them between Android components as a Parcelable. Most factories put the placement
 * into listName only, so listId stays the same across placements. For example,
 * recentlyViewed("cart") gives listName /feeds/cart/recently-viewed and listId
 * /feeds/recently-viewed. Fields go into the parcel and come back out in the same order, listName
 * then listId.
 */
package com.evvania.android.analytics.googleanalytics

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.util.StringUtils

/**
 * Model object used for Analytics Tracking.
 */
data class AnalyticsListingInfo(
    val listName: String = "",
    val listId: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Order matters: createFromParcel reads the two strings back in this exact order, so swapping
     * either side mixes up name and id.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(listName)
        out.writeString(listId)
    }

    companion object {
        fun customerFavorites(placement: String) = AnalyticsListingInfo(
            listName = "/feeds/$placement/recommended-for-you-cvr-serving-cnf",
            listId = "/feeds/recommended-for-you-cvr-serving-cnf"
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<AnalyticsListingInfo> {
            override fun createFromParcel(parcel: Parcel): AnalyticsListingInfo {
                // Both fields are non-null, so a null read from the parcel throws here rather than
                // producing a half-built object.
                return AnalyticsListingInfo(parcel.readString()!!, parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<AnalyticsListingInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only listName is given, so listId falls back to its declared default.
         */
        fun invalid() = AnalyticsListingInfo("")

        /**
         * Uses the same permalink string for both name and id.
         */
        fun permalink(permalink: String) = AnalyticsListingInfo(permalink, permalink)

        fun pdpOthersYouMayLike() = AnalyticsListingInfo(
            listName = "/feeds/pdp/others-you-may-like-cvr-serving-cnf",
            listId = "/feeds/others-you-may-like-cvr-serving-cnf"
        )

        fun pdpCompleteTheLook() = AnalyticsListingInfo(
            listName = "/feeds/pdp/complete-the-look",
            listId = "/feeds/complete-the-look"
        )

        fun recentlyViewed(placement: String) = AnalyticsListingInfo(
            listName = "/feeds/$placement/recently-viewed",
            listId = "/feeds/recently-viewed"
        )

        fun frequentlyBoughtTogether(placement: String) = AnalyticsListingInfo(
            listName = "/feeds/$placement/frequently-bought-together-cvr-serv-conf",
            listId = "/feeds/frequently-bought-together-cvr-serv-conf"
        )

        fun postPurchase() = AnalyticsListingInfo(
            listName = "/feeds/post-purchase-cross-sell",
            listId = "/feeds/post-purchase-cross-sell"
        )

        /**
         * This overload of postPurchase adds a placement segment to listName and keeps the same
         * listId as the no-argument version.
         */
        fun postPurchase(placement: String) = AnalyticsListingInfo(
            listName = "/feeds/$placement/post-purchase-cross-sell",
            listId = "/feeds/post-purchase-cross-sell"
        )

        fun search() = AnalyticsListingInfo(
            listName = "/search",
            listId = "/search"
        )

        /**
         * A null slug appears as the literal text null in both strings, since string templates
         * print null that way.
         */
        fun showroom(name: String?, slug: String?) = AnalyticsListingInfo(
            listName = "/feeds/my-showroom/$slug",
            listId = "/feeds/$slug"
        )

        fun wishlist() = AnalyticsListingInfo(
            listName = "/wishlist",
            listId = "/wishlist"
        )

        /**
         * Shares listId with wishlist() but uses a separate listName, so shared views are told
         * apart only by name.
         */
        fun wishlistShared() = AnalyticsListingInfo(
            listName = "/wishlist-shared",
            listId = "/wishlist"
        )

        /**
         * The placement overload moves both strings under /feeds, unlike the no-argument
         * wishlist().
         */
        fun wishlist(placement: String) = AnalyticsListingInfo(
            listName = "/feeds/$placement/wishlist",
            listId = "/feeds/wishlist"
        )

        fun similarItems(placement: String) = AnalyticsListingInfo(
            listName = "/feeds/$placement/similar-items",
            listId = "/feeds/similar-items"
        )

        fun sparkSimilarItems(placement: String) = AnalyticsListingInfo(
            listName = "/feeds/$placement/spark-similar",
            listId = "/feeds/spark-similar"
        )

        fun buyItAgain(placement: String) = AnalyticsListingInfo(
            listName = "/feeds/$placement/buy-it-again",
            listId = "/feeds/buy-it-again"
        )

        fun reorder(placement: String) = AnalyticsListingInfo(
            listName = "/feeds/$placement/reorder",
            listId = "/feeds/reorder"
        )

        fun crossSellVSBundles(placement: String) = AnalyticsListingInfo(
            listName = "/feeds/$placement/vs-bundles-cross-sell",
            listId = "/feeds/vs-bundles-cross-sell"
        )

        fun crossSellPantyPacks(placement: String) = AnalyticsListingInfo(
            listName = "/feeds/$placement/panty-packs-cross-sell",
            listId = "/feeds/panty-packs-cross-sell"
        )

        /**
         * The offer name passes through StringUtils.nameAsPermalink before it becomes the last
         * path segment of listName; listId carries no offer name.
         */
        fun cartOfferUpsell(offerName: String) = AnalyticsListingInfo(
            listName = "/feeds/cart/offer-upsell/${StringUtils.nameAsPermalink(offerName)}",
            listId = "/feeds/cart-offer-upsell"
        )

        fun forYouPurchasedSimilar() = AnalyticsListingInfo(
            listName = "/feeds/for-you/purchased-similar",
            listId = "/feeds/purchased-similar"
        )

        fun forYouWishlistSimilar() = AnalyticsListingInfo(
            listName = "/feeds/for-you/wishlist-similar",
            listId = "/feeds/wishlist-similar"
        )

        /**
         * Unlike most for-you factories, listName here lacks the /feeds prefix, and listId matches
         * wishlist().
         */
        fun forYouWishlist() = AnalyticsListingInfo(
            listName = "/for-you/wishlist",
            listId = "/wishlist"
        )

        fun forYouSoldOutSimilar() = AnalyticsListingInfo(
            listName = "/feeds/for-you/sold-out-similar",
            listId = "/feeds/sold-out-similar"
        )

        fun forYouSellingFast() = AnalyticsListingInfo(
            listName = "/feeds/for-you/selling-fast",
            listId = "/feeds/selling-fast"
        )

        fun forYouRecentlyViewed() = AnalyticsListingInfo(
            listName = "/feeds/for-you/recently-viewed",
            listId = "/feeds/recently-viewed"
        )

        /**
         * listId /showroom differs from showroom(), whose listId is /feeds/ followed by the slug.
         */
        fun forYouShowroom() = AnalyticsListingInfo(
            listName = "/for-you/showroom",
            listId = "/showroom"
        )

        fun forYouCreators() = AnalyticsListingInfo(
            listName = "/feeds/for-you/creators",
            listId = "/feeds/creators"
        )
    }
}
