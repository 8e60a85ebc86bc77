/*
 * Shared text and price helpers for the upsell offer classes; Java callers see them as static
 * methods of UpsellOfferKt.
 */
@file:JvmName("UpsellOfferKt")

package com.evvania.android.data.offer

import com.evvania.android.data.cart.CartOfferGroup
import com.evvania.android.util.PriceFormatUtils

/**
 * Takes the first total flagged as a discount, in cents, or 0 when none is flagged.
 */
internal fun discountAmount(cartOfferGroup: CartOfferGroup) = cartOfferGroup.totals
    .firstOrNull { it.isDiscount }
    ?.amountInCents
    ?: 0

internal fun formattedPrice(priceInCents: Int): String = PriceFormatUtils.withCurrencyRounded(priceInCents)

internal fun numberOfItemsLabel(itemsNumber: Int) = when (itemsNumber) {
    1 -> "1 more item"
    else -> "$itemsNumber more items"
}

internal fun numberOfSetsLabel (setsNumber: Int) = when (setsNumber) {
    1 -> "1 set"
    else -> "$setsNumber sets"
}

/**
 * Ordinal label, so 2 gives "2nd set" and 4 gives "4th set".
 */
internal fun numberOfSetLabel (setsNumber: Int) = when (setsNumber) {
    1 -> "1st set"
    2 -> "2nd set"
    3 -> "3rd set"
    else -> "${setsNumber}th set"
}
