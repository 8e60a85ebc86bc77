/*
 * Groups homepage items by section and precomputes two tracking views once at construction. One
 * view looks up tracking info by CTA value, and the other is a flat list of every non-null
 * tracking info.
 */
package com.evvania.android.data.home

import com.evvania.android.data.cms.TrackingInfo

data class HomepageContent(
    val heroSection: List<HomepageItemContent>,
    val categoriesSection: List<HomepageItemContent>,
    val exclusiveOffersSection: List<HomepageItemContent>,
    val featuredCollectionsSection: List<HomepageItemContent>
) {
    private val trackingInfoMap: Map<String, TrackingInfo?>

    /**
     * Maps merge with +, so a CTA value appearing in two sections keeps the later section's entry;
     * for example, a hero and an offer with the same CTA keep the offer's tracking. Null tracking
     * is stored too.
     */
    init {
        trackingInfoMap = heroSection.associate { it.ctaValue to it.trackingInfo } +
            categoriesSection.associate { it.ctaValue to it.trackingInfo } +
            exclusiveOffersSection.associate { it.ctaValue to it.trackingInfo } +
            featuredCollectionsSection.associate { it.ctaValue to it.trackingInfo }
    }

    /**
     * Keeps section order and drops nulls, unlike the map.
     */
    private val trackingInfoList: List<TrackingInfo> = (
        heroSection.asSequence().map { it.trackingInfo } +
            categoriesSection.map { it.trackingInfo } +
            exclusiveOffersSection.map { it.trackingInfo } +
            featuredCollectionsSection.map { it.trackingInfo }
        )
        .filterNotNull()
        .toList()

    fun trackingInfo(permalink: String): TrackingInfo? = trackingInfoMap[permalink]
    fun getTrackingInfoList(): List<TrackingInfo> = trackingInfoList

    companion object {
        fun empty(): HomepageContent = HomepageContent(emptyList(), emptyList(), emptyList(), emptyList())
    }
}
