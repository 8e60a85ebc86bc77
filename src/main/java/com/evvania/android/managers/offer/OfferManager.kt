/*
 * Holds the current offer list and turns it into the list of prices shown for each product.
 * updateOffers replaces the list wholesale. applyOffers then builds a new OfferUtils over that
 * list for each price kind and writes the result into each product's prices, so it must run after
 * updateOffers to see new offers. VIP and regular prices come from PriceCalculator, which also
 * supplies the base that an offer's discount is taken from.
 */
package com.evvania.android.managers.offer

import com.evvania.android.data.MembershipSegment
import com.evvania.android.data.catalog.product.Price
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.offer.Offer
import com.evvania.android.data.offer.OfferStep

class OfferManager private constructor() {

    private val offers: MutableList<Offer> = mutableListOf()

    fun updateOffers(offers: List<Offer>) {
        this.offers.clear()
        this.offers.addAll(offers)
    }

    /**
     * Overwrites product.prices in the order offer, VIP, regular, stackable GWP. Null entries are
     * dropped, so the regular price is the only one always present.
     */
    fun applyOffers(customerSegments: List<String>, products: List<Product>) {
        products.forEach { product ->
            product.prices = listOfNotNull(
                offerPrice(customerSegments, product),
                vipPrice(customerSegments, product),
                regularPrice(customerSegments, product),
                stackableGwpOfferPrice(customerSegments, product)
            )
        }
    }

    private fun offerPrice(customerSegments: List<String>, product: Product): Price.Offer? {
        val offer = OfferUtils(customerSegments, offers).getOffer(product) ?: return null
        val minimumPrice = PriceCalculator.calculateMinimumPrice(offer, customerSegments, product)
        val displayComputedPrice = offer.displayComputedPrice()
        // When the offer does not display its computed price, 0 is stored instead of the
        // discounted amount.
        val computedPrice = if (displayComputedPrice) amount(offer, minimumPrice) else 0.0f

        return with(offer) {
            Price.Offer(
                id,
                identifier,
                categoryLabel,
                productLabel,
                displayInCategory,
                displayInProductPage,
                displayComputedPrice,
                computedPrice
            )
        }
    }

    // Applies the first step's percentage discount to the given price.
    private fun amount(offer: Offer, price: Float): Float {
        val step: OfferStep = offer.steps.firstOrNull() ?: return 0.0f
        // With a first-step action value of 25 and a price of 40, the result is 40 - 0.25 * 40 =
        // 30. An offer with no steps yields 0.
        return price - step.actionValue() / 100.0f * price
    }

    private fun vipPrice(customerSegments: List<String>, product: Product): Price.Vip? {
        // No VIP price is listed for returning non-VIP customers, or when the offer chosen for the
        // product applies to the regular price.
        if (MembershipSegment.isReturningNonVIP(customerSegments)) return null
        if (OfferUtils(customerSegments, offers).getOffer(product)?.appliesToRegularPrice == true) return null

        return Price.Vip(PriceCalculator.calculateVipPrice(customerSegments, product))
    }

    private fun regularPrice(customerSegments: List<String>, product: Product): Price.Regular {
        return Price.Regular(PriceCalculator.calculateRegularPrice(customerSegments, product))
    }

    private fun stackableGwpOfferPrice(customerSegments: List<String>, product: Product): Price.StackableGwpOffer? {
        val offer = OfferUtils(customerSegments, offers).getStackableGwpOffer(product) ?: return null

        return with(offer) {
            Price.StackableGwpOffer(
                id,
                identifier,
                categoryLabel,
                productLabel,
                displayInCategory,
                displayInProductPage,
                isSurpriseGwp,
                0.0f
            )
        }
    }

    companion object {
        /**
         * lazy only defers reading HOLDER.INSTANCE; the holder object already keeps a single
         * OfferManager.
         */
        val instance: OfferManager by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = OfferManager()
    }
}
