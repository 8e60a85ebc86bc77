/*
 * Closed set of offer kinds as singleton data objects, so a `when` over OfferType can list every
 * case without an else branch.
 */
package com.evvania.android.data.offer

sealed class OfferType {

    data object FixedPrice : OfferType()

    data object GiftWithPurchase : OfferType()

    data object DiscountFixedByProductSum : OfferType()

    data object DiscountPercentage : OfferType()

    data object DiscountFixedByProductCount : OfferType()

    data object Unsupported : OfferType()

}
