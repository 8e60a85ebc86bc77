/*
 * Builds a Firebase Dynamic Link for sharing a product. The deep link joins the shop base address
 * with the product permalink, Android and iOS parameters route opening to the apps, campaign
 * values become analytics parameters, and the product name and thumbnail form the preview card.
 */
package com.evvania.android.util

import android.net.Uri
import com.evvania.android.analytics.googleanalytics.UtmParams
import com.evvania.android.data.catalog.product.Product
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.util.Locale

class DynamicLinkBuilder {

    companion object {

        fun fromProduct(product: Product, gaCampaign: UtmParams): DynamicLink {
            val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
            // Locale.US keeps the formatting independent of the device locale; the permalink is
            // appended directly after the base address's trailing slash.
            builder.setLink(Uri.parse(String.format(Locale.US, "%s%s", "https://www.shop.example/", product.permalink)))
            builder.setDomainUriPrefix("https://link.shop.example")
            // Open links with this app on Android
            builder.setAndroidParameters(DynamicLink.AndroidParameters.Builder("com.example.shop.android").build())
            // Open links with the iOS app
            builder.setIosParameters(
                DynamicLink.IosParameters.Builder("com.example.shop.ios").setAppStoreId("YOUR_APP_STORE_ID").build()
            )
            builder.setGoogleAnalyticsParameters(DynamicLink.GoogleAnalyticsParameters.Builder(
                gaCampaign.source,
                gaCampaign.medium,
                gaCampaign.campaign
            ).build())

            builder.setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(product.name)
                    .setImageUrl(
                        Uri.parse(
                            ImageUtils.getThumbnailImageUrl(product.id)
                        )
                    )
                    .build()
            )

            // Only the long-form link is assembled here, with no network request.
            return builder.buildDynamicLink()
        }
    }
}
