package com.evvania.android.data.home

import com.evvania.android.data.offer.ExclusiveOffer

/**
 * The item's CTA value becomes the offer's permalink.
 */
fun HomepageItemContent.toExclusiveOffer(): ExclusiveOffer = ExclusiveOffer(
    thumbnail = mediaUrl,
    permalink = ctaValue
)
