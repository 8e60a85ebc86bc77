package com.evvania.android.analytics.googleanalytics

/**
 * Campaign (UTM) parameters:
 *
 * - [utmSource]: The origin of a campaign traffic source
 * - [utmMedium]: The method of delivery of a campaign source
 * - [utmCampaign]: The specific offers or promotions of a marketing campaign
 * - [utmContent]: The specific link of a campaign leading to a webpage
 */
data class AnalyticsCampaign(
    val utmSource: String,
    val utmMedium: String,
    val utmCampaign: String,
    private val utmContent: String
) {

    companion object {

        /**
         * Preset for shared product page links: source android_app, medium referral, campaign
         * share, content product_page.
         */
        fun productPage(): AnalyticsCampaign = AnalyticsCampaign("android_app", "referral", "share", "product_page")
    }
}
