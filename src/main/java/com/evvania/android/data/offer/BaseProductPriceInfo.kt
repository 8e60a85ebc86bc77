/*
 * Turns a product's price list into display fragments and a payable amount. At construction it
 * picks the first product-page offer, the first product-page stackable gift-with-purchase offer,
 * the first VIP price and the first regular price. Offers outrank VIP prices, which outrank the
 * regular price. Without a regular price the lists come back empty and the amount is zero.
 */
package com.evvania.android.data.offer

import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.amount
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.util.PriceFormatUtils

data class BaseProductPriceInfo(
        val prices: List<Price>,
        private val customerManager: CustomerManager
) {

    val offer = prices.filterIsInstance<Price.Offer>().firstOrNull { it.displayInProductPage }
    private val stackableGwpOffer = prices.filterIsInstance<Price.StackableGwpOffer>().firstOrNull { it.displayInProductPage }
    private val vipPrice = prices.filterIsInstance<Price.Vip>().firstOrNull()
    private val regularPrice = prices.filterIsInstance<Price.Regular>().firstOrNull()

    fun discountedPriceInfo(): List<PriceInfo> {
        if (regularPrice == null) return listOf()

        // With both an offer and a VIP price, only the highlighted offer label shows here, and the
        // VIP price moves to originalPriceInfo.
        return if (offer != null) {
            listOf(PriceInfo.highlight(offerLabel(offer)))
        } else if (vipPrice != null) {
            listOf(PriceInfo("VIP: ${vipPrice.amount.withCurrency()}"))
        } else {
            listOf(PriceInfo(regularPrice.amount.withCurrency()))
        }
    }

    fun originalPriceInfo(): List<PriceInfo> {
        if (regularPrice == null) return listOf()

        val list = mutableListOf<PriceInfo>()

        // With an offer and a VIP price the list reads "VIP:", struck VIP price, "|", struck
        // regular price; with neither an offer nor a VIP price it stays empty.
        if (offer != null) {
            if (vipPrice != null) {
                list += PriceInfo("VIP:")
                list += PriceInfo.strikeThrough(vipPrice.amount.withCurrency())
                list += PriceInfo("|")
            }

            list += PriceInfo.strikeThrough(regularPrice.amount.withCurrency())
        } else if (vipPrice != null) {
            list += PriceInfo.strikeThrough(regularPrice.amount.withCurrency())
        }

        return list
    }

    fun offerInfo() = if (offer == null) listOf() else listOf(PriceInfo.highlight(offerLabel(offer)))
    fun stackableGwpOfferInfo() = if (stackableGwpOffer == null) listOf() else listOf(PriceInfo.highlight(stackableGwpOffer.longTitle))

    fun amountToPay() = if (regularPrice == null) 0f else {
        // The offer amount is paid only when the offer shows its amount; otherwise the VIP price
        // applies, then the regular price.
        if (offer != null && offer.displayAmount) {
            offer.amount
        } else {
            vipPrice?.amount ?: regularPrice.amount
        }
    }

    fun displayKlarnaWidget() = false

    fun displayOfferIcon() = offer != null

    private fun offerLabel(offer: Price.Offer): String {
        // An offer that hides its amount shows only its long title.
        return if (offer.displayAmount) {
            "${offer.amount().withCurrency()} (${offer.longTitle})"
        } else {
            offer.longTitle.toString()
        }
    }

    private fun Float.withCurrency() = PriceFormatUtils.getPriceWithCurrency(this)
}
