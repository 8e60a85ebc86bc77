/*
 * Presents a gift-with-purchase offer unlocked by spend rather than item count, comparing the
 * group's total in cents against the steps' product sums. The threshold is the last step's sum;
 * once the group holds a gift item and is active in the cart, or its total reaches the threshold,
 * the subtitle becomes a status message and the single progress segment turns active. The add-more
 * button is never shown.
 */
package com.evvania.android.data.offer

import com.evvania.android.data.cart.CartOfferGroup

data class UpsellOfferGiftWithPurchase(
    val cartOfferGroup: CartOfferGroup,
    val offer: Offer
) : UpsellOffer {

    override fun id() = offer.id

    override fun title() = "${cartOfferGroup.label} for ${formattedPrice(offerUnlockAmount())}"

    override fun subtitle(): String {
        if (maxOfferStepReached()) {
            return if (offerIsActive()) "Gift with purchase included" else "Eligible for gift with purchase"
        }

        // Example: the matched step needs 5000 and the total is 3200, so the text asks for the
        // formatted 1800 more.
        val offerStep = if (cartOfferGroup.totalAmount < currentOfferStep().productSum()) currentOfferStep() else nextOfferStep()
        return "Spend ${formattedPrice(sumRequiredForNextStep(offerStep))} more to unlock this offer"
    }

    override fun displayAddMoreButton() = false

    override fun steps(): List<UpsellOfferStep> {
        return listOf(
            UpsellOfferStep("${formattedPrice(offerUnlockAmount())} / FREE GIFT",
            currentProgress(),
            offerUnlockAmount(),
            cartOfferGroup.totalAmount >= offerUnlockAmount()
                    || offerIsActive())
        )
    }

    private fun offerIsActive(): Boolean {
        // Both a gift item in the group and the group being active in the cart are required.
        return cartOfferGroup.items.any { it.isGiftWithPurchase } && cartOfferGroup.isActiveInCart
    }

    private fun currentProgress(): Int {
        // Progress is pinned at the threshold while the gift is active, so the bar reads full even
        // when the total is below it.
        return if (offerIsActive()) offerUnlockAmount() else  cartOfferGroup.totalAmount
    }

    private fun currentOfferStep() = offer.steps.first { it.label == cartOfferGroup.label }

    private fun nextOfferStep(): OfferStep {
        val currentOfferStep = currentOfferStep()
        val nextStepIndex = offer.steps.indexOf(currentOfferStep) + 1
        return offer.steps[nextStepIndex]
    }

    private fun sumRequiredForNextStep(nextOfferStep: OfferStep): Int {
        return nextOfferStep.productSum() - cartOfferGroup.totalAmount
    }

    private fun maxOfferStepReached() = offerIsActive() || cartOfferGroup.totalAmount >= offerUnlockAmount()

    private fun offerUnlockAmount() = offer.steps.last().productSum()
}
