/*
 * Keeps the current offer list and decides which offers can be shown as upsells, then regroups a
 * cart's offer groups around those offers. updateOffers replaces the list wholesale.
 * cartOfferGroups keeps existing offer groups, merges qualifying non-offer groups into one enabled
 * group per eligible offer, and appends the rest. offerGroupForProduct and getUpsellOffer build on
 * that grouping, and giftWithPurchaseOfferGroups adds gift groups separately. Every lookup passes
 * through offersEligibleForUpsell, which reads the remote upsell flag and the customer's segment
 * values at call time, so results can change between calls without updateOffers.
 */
package com.evvania.android.managers.offer

import com.evvania.android.data.cart.Cart
import com.evvania.android.data.cart.CartItem
import com.evvania.android.data.cart.CartItemWrapperBuilder
import com.evvania.android.data.cart.CartOfferGroup
import com.evvania.android.data.cart.CartOfferItem
import com.evvania.android.data.cart.CartOfferTotal
import com.evvania.android.data.offer.Offer
import com.evvania.android.data.offer.OfferType
import com.evvania.android.data.offer.UpsellOffer
import com.evvania.android.data.offer.UpsellOfferDiscountFixedByProductCount
import com.evvania.android.data.offer.UpsellOfferDiscountFixedByProductValue
import com.evvania.android.data.offer.UpsellOfferDiscountPercentage
import com.evvania.android.data.offer.UpsellOfferFixedPrice
import com.evvania.android.data.offer.UpsellOfferGiftWithPurchase
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.util.FirebaseProvider
import com.evvania.android.util.PriceFormatUtils

/**
 * Single shared instance: the private constructor leaves HOLDER.INSTANCE as the only object, and
 * instance and getInstance both return it.
 */
class UpsellOfferManager private constructor() {
    companion object {
        @get:JvmName("lazyInstance")
        val instance: UpsellOfferManager by lazy { HOLDER.INSTANCE }

        @JvmStatic
        fun getInstance(): UpsellOfferManager = instance
    }

    private val offers: MutableList<Offer> = mutableListOf()

    fun updateOffers(offers: List<Offer>) {
        this.offers.clear()
        this.offers.addAll(offers)
    }

    /**
     * Wraps the regrouped cart through CartItemWrapperBuilder and returns the first enabled offer
     * group listing productId among its items, in the order buildItems yields them; returns null
     * when no enabled group contains it.
     */
    fun offerGroupForProduct(productId: String, cart: Cart): CartOfferGroup? {
        for (item in CartItemWrapperBuilder.buildItems(cart.items, cartOfferGroups(cart))) {
            val offerGroup = item.offerGroup
            if (offerGroup == null || !offerGroup.isOffer) continue
            if (offerGroup.items.map { it.productId }.contains(productId)) {
                return offerGroup
            }
        }
        return null
    }

    fun getUpsellOffer(cartOfferGroup: CartOfferGroup): UpsellOffer? {
        val offer = findOffer(cartOfferGroup.id)
        if (offer != null) return buildUpsellOffer(cartOfferGroup, offer)
        return null
    }

    /**
     * Only searches offers that pass the upsell eligibility filter, so an id present in the stored
     * list but currently ineligible still yields null.
     */
    fun findOffer(id: Int): Offer? {
        return offersEligibleForUpsell().firstOrNull { it.id == id }
    }

    /**
     * Types without their own branch fall through to the percentage discount; Unsupported offers
     * never reach here because the eligibility filter drops them.
     */
    private fun buildUpsellOffer(cartOfferGroup: CartOfferGroup, offer: Offer): UpsellOffer = when (offer.offerType()) {
        OfferType.FixedPrice ->
            UpsellOfferFixedPrice(cartOfferGroup, offer)

        OfferType.DiscountFixedByProductCount ->
            UpsellOfferDiscountFixedByProductCount(cartOfferGroup, offer)

        OfferType.DiscountFixedByProductSum ->
            UpsellOfferDiscountFixedByProductValue(cartOfferGroup, offer)

        OfferType.GiftWithPurchase ->
            UpsellOfferGiftWithPurchase(cartOfferGroup, offer)

        else ->
            UpsellOfferDiscountPercentage(cartOfferGroup, offer)
    }

    /**
     * The result is ordered as existing offer groups, then one merged group per eligible offer in
     * offer order, then unclaimed groups. A claimed group is removed right away, so if groups A
     * and B both qualify for offers 1 and 2, both join offer 1 and offer 2 gets no group.
     */
    fun cartOfferGroups(cart: Cart): List<CartOfferGroup> {
        val groups = mutableListOf<CartOfferGroup>()
        groups.addAll(cart.offerGroups.filter { it.isOffer })

        val nonOfferGroups = cart.offerGroups.filter { it.isOffer.not() }.toMutableList()

        for (offer in offersEligibleForUpsell()) {
            val eligibleGroups = mutableListOf<CartOfferGroup>()
            for (cartOfferGroup in nonOfferGroups) {
                if (offerGroupCanBeEligibleForUpsell(offer.id, cartOfferGroup, cart)) {
                    eligibleGroups.add(cartOfferGroup)
                }
            }
            if (eligibleGroups.isNotEmpty()) {
                groups.add(upsellOfferGroup(offer, eligibleGroups))
                nonOfferGroups.removeAll(eligibleGroups)
            }
        }

        groups.addAll(nonOfferGroups)

        return groups
    }

    /**
     * Each gift offer not already in the cart and open to the selected option yields one group
     * with a single item. Its total is the undiscounted subtotal in cents, tagged Vip for "to_vip"
     * and Regular otherwise.
     */
    fun giftWithPurchaseOfferGroups(cart: Cart): List<CartOfferGroup> {
        val groups = mutableListOf<CartOfferGroup>()
        val existingOfferIds = cart.offerGroups.map { it.id }
        val gwpOffers = offersEligibleForUpsell()
            .filter {
                it.offerType() == OfferType.GiftWithPurchase &&
                        !existingOfferIds.contains(it.id) &&
                        it.membershipOptions.contains(cart.selectedOption)
            }
        gwpOffers.forEach { offer ->
            val offerTotals = mutableListOf<CartOfferTotal>()
            val regularTotal = PriceFormatUtils.getPriceInCents(cart.subtotalWithoutDiscounts)
            when (cart.selectedOption) {
                "to_vip" -> {
                    offerTotals.add(CartOfferTotal.Vip(regularTotal))
                }
                else -> {
                    offerTotals.add(CartOfferTotal.Regular(regularTotal))
                }
            }
            val cartOfferItem = CartOfferItem.giftWithPurchaseCartOfferItem(offer, offerTotals)
            groups.add(
                CartOfferGroup.enable(offer.id, offer.firstOfferStepLabel(), listOf(cartOfferItem), offer.coupon)
            )
        }

        return groups
    }

    private fun canUpsellOffers(): Boolean {
        return FirebaseProvider.instance.displayUpsellOffers
    }

    private fun offersEligibleForUpsell(): List<Offer> {
        val segmentValues = CustomerManager.getInstance().segmentValues
        return OfferUtils.eligibleOffers(offers, segmentValues)
            .filter { offerIsEligibleForUpsell(it) }
    }

    /**
     * The checks run in order and the first failing one decides. Gift offers need exactly one
     * step, and fixed-by-sum offers accept any step count. Other multi-step offers need product
     * counts rising by exactly one per step: counts 2,3,4 pass, while 2,4 fail.
     */
    private fun offerIsEligibleForUpsell(offer: Offer): Boolean {
        if (!canUpsellOffers()) {
            return false
        }

        if (offer.offerType() == OfferType.Unsupported) {
            return false
        }

        if (!offer.membershipOptions.contains("to_vip")) {
            return false
        }

        if (offer.steps.any { !it.hasValidConditions() }) {
            return false
        }

        if (offer.offerType() == OfferType.GiftWithPurchase) {
            return offer.steps.count() == 1
        }

        if (offer.steps.count() <= 1) {
            return true
        }

        if (offer.offerType() == OfferType.DiscountFixedByProductSum) {
            return true
        }

        // every step must require exactly one more product than the previous one
        for (index in 1 until offer.steps.count()) {
            val currentStep = offer.steps[index]
            val previousStep = offer.steps[index - 1]
            if (currentStep.productCount() - previousStep.productCount() != 1) {
                return false
            }
        }

        return true
    }

    private fun offerGroupCanBeEligibleForUpsell(offerId: Int, offerGroup: CartOfferGroup, cart: Cart): Boolean {
        // find the matching non-acquisition offer
        val offer = offers.firstOrNull { it.id == offerId && !it.isAcquisition }
        if (offer == null) {
            return false
        }

        // Gift offers never absorb cart groups here; they are added only through
        // giftWithPurchaseOfferGroups.
        if (offer.offerType() == OfferType.GiftWithPurchase) {
            return false
        }

        // ignore extra items of the offer group
        val cartOfferItems = offerGroup.items.filter { it.extraItemId.isNullOrEmpty() }
        val cartItemIds = cartOfferItems.map { it.cartItemId }

        // get all cart items having the cartItemId
        val cartItemsDetails = HashMap<String, CartItem>()

        // index the cart items by id
        cart.items.forEach {
            cartItemsDetails[it.id] = it
        }

        val cartItems: Collection<CartItem>
        // Keyed by cart item id, so cart items sharing an id count once, with the later one kept.
        cartItems = cartItemsDetails.filterKeys { it in cartItemIds }.values

        // only a group backed by exactly one cart item can be eligible for upsell
        if (cartItems.count() == 1) {
            val menberShip = cart.selectedOption
            val categoryIDs = cartItems.first().categoryIds
            val segmentValues = CustomerManager.getInstance().segmentValues
            // The last word belongs to OfferUtils, using the cart's selected option, that item's
            // categories and the customer's segment values.
            return OfferUtils.offerIsEligibleForUpsell(menberShip, offer, categoryIDs, segmentValues)
        }

        return false
    }

    /**
     * Concatenates the items of every merged group in their given order. No coupon is passed here,
     * unlike the gift groups.
     */
    private fun upsellOfferGroup(offer: Offer, offerGroups: List<CartOfferGroup>): CartOfferGroup {
        val items = mutableListOf<CartOfferItem>()
        for (offerGroup in offerGroups) {
            items.addAll(offerGroup.items)
        }
        return CartOfferGroup.enable(offer.id, offer.firstOfferStepLabel(), items)
    }

    private object HOLDER {
        /**
         * Created on first access to HOLDER, through the JVM's lazy class initialisation.
         */
        val INSTANCE = UpsellOfferManager()
    }
}
