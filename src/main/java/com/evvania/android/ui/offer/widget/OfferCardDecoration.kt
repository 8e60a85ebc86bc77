/*
 * Maps an offer's type to the theme attribute used for its card background. Fixed discounts by
 * product count get the warning tone, percentage discounts get the info tone, and any other type
 * gets the offer tone.
 */
package com.evvania.android.ui.offer.widget

import androidx.annotation.AttrRes
import com.evvania.android.R
import com.evvania.android.data.offer.Offer
import com.evvania.android.data.offer.OfferType

class OfferCardDecoration(offer: Offer) {

    @AttrRes
    val backgroundColor: Int = when (offer.offerType()) {
        is OfferType.DiscountFixedByProductCount -> R.attr.colorWarningBackgroundSubtle
        is OfferType.DiscountPercentage -> R.attr.colorInfoBackgroundSubtle
        else -> R.attr.colorOfferBackgroundSubtle
    }
}
