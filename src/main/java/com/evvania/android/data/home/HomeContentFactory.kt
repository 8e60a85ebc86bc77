package com.evvania.android.data.home

import com.evvania.android.data.offer.ExclusiveOffer

/**
 * The item's CTA value becomes the offer's trackable URL.
 */
fun HomepageItemContent.toExclusiveOffer(): ExclusiveOffer = ExclusiveOffer(
    imageUrl = mediaUrl,
    trackableUrl = ctaValue
)
