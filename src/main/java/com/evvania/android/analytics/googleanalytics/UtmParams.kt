/*
 * Holds UTM campaign values for shared links. The three factories share the same source and medium
 * and differ only in the campaign value.
 */
package com.evvania.android.analytics.googleanalytics

public data class UtmParams(
    public val source: String,
    public val medium: String,
    public val campaign: String,
    private val content: String
) {

    companion object {

        fun productPage(): UtmParams {
            return UtmParams("android_app", "app", "product-share", "")
        }

        fun wishlistShare(): UtmParams {
            return UtmParams("android_app", "app", "wishlist-share", "")
        }

        fun inspirationFeed(): UtmParams {
            return UtmParams("android_app", "app", "inspiration-share", "")
        }
    }
}
