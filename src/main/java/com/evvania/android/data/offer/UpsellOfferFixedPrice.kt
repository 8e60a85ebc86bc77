/*
 * Builds the upsell banner texts and progress segments for a tiered offer in which each step sells
 * a number of sets for a fixed price. It follows the percentage variant, except that the current
 * step is found by matching a step's label against the cart group's label instead of by item
 * count. Each step's actionValue is treated as a price in cents and formatted as an amount.
 */
package com.evvania.android.data.offer

import com.evvania.android.data.cart.CartOfferGroup

data class UpsellOfferFixedPrice(
    val cartOfferGroup: CartOfferGroup,
    val offer: Offer
) : UpsellOffer {
    override fun id() = offer.id

    override fun title(): String {
        return if (maxOfferStepReached() || !cartOfferGroup.isActiveInCart) {
            cartOfferGroup.label
        } else {
            "Buy More & Save!"
        }
    }

    override fun subtitle(): String {
        if (currentItemsNumber() >= maxItemsNumber()) {
            return "Congrats! You saved ${formattedPrice(discountAmount(cartOfferGroup))} with this offer"
        }

        if (offer.steps.size == 1) {
            return "Add ${numberOfItemsLabel(maxItemsNumber() - currentItemsNumber())} to unlock this offer"
        }

        // Once the matched step's count is reached the text moves on to the following step, which
        // exists because the last step's count was ruled out above.
        val offerStep = if (currentItemsNumber() < currentOfferStep().productCount()) currentOfferStep() else nextOfferStep()
        return "Add ${numberOfItemsLabel(numberOfItemsForNextStep(offerStep))} and get ${offerStep.productCount()} sets for ${formattedPrice(offerStep.actionValue())}"
    }

    override fun displayAddMoreButton() = !maxOfferStepReached()

    override fun steps(): List<UpsellOfferStep> {
        return offer.steps.mapIndexed { index, offerStep ->
            val currentStepIndex = offer.steps.indexOf(currentOfferStep())
            // Steps already passed get an empty label; the others show their set count and fixed
            // price.
            val label = if (currentStepIndex > index) "" else "${numberOfSetsLabel(offerStep.productCount())} / ${formattedPrice(offerStep.actionValue())}"

            // Here the current step counts as active only when the item count equals its product
            // count exactly, not when it exceeds it.
            val isStepActive = currentStepIndex > index || (currentStepIndex == index && currentItemsNumber() == offerStep.productCount())
            val currentProgress = if (currentStepIndex >= index) currentItemsNumber() else 0

            UpsellOfferStep(label, currentProgress, offerStep.productCount(), isStepActive)
        }
    }

    private fun currentItemsNumber() = cartOfferGroup.itemsCount
    private fun maxItemsNumber() = offer.steps.last().productCount()
    private fun maxOfferStepReached() = currentItemsNumber() >= maxItemsNumber()

    /**
     * The group's label must equal some step's label; otherwise first throws
     * NoSuchElementException.
     */
    private fun currentOfferStep() = offer.steps.first { it.label == cartOfferGroup.label }

    private fun nextOfferStep(): OfferStep {
        val currentOfferStep = currentOfferStep()
        val nextStepIndex = offer.steps.indexOf(currentOfferStep) + 1
        return offer.steps[nextStepIndex]
    }

    private fun numberOfItemsForNextStep(nextOfferStep: OfferStep): Int {
        return nextOfferStep.productCount() - currentItemsNumber()
    }
}
