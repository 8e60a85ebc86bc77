/*
 * One homepage entry, whose ctaValue also serves as the permalink key for tracking lookups.
 */
package com.evvania.android.data.home

import com.evvania.android.data.cms.TrackingInfo

data class HomepageItemContent(
    val title: String,
    val description: String,
    val ctaLabel: String,
    val ctaValue: String,
    val mediaUrl: String,
    val trackingInfo: TrackingInfo?
)
