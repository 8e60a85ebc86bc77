/*
 * Turns a cart offer group and its tiered percentage-discount offer into the texts and progress
 * segments of an upsell banner. Every public method reads the group's item count and the offer's
 * steps afresh, so the object keeps no state beyond the two values it wraps. Private helpers find
 * the current step by item count, move to the following step and count the missing items, while
 * the package's shared helpers turn counts and cents into labels.
 */
package com.evvania.android.data.offer

import com.evvania.android.data.cart.CartOfferGroup

data class UpsellOfferDiscountPercentage(
    val cartOfferGroup: CartOfferGroup,
    val offer: Offer
) : UpsellOffer
{
    // The id comes from the cart group, not from the offer.
    override fun id() = cartOfferGroup.id

    override fun title(): String {
        // The tier pitch appears only while the group is active in the cart and still below the
        // last step; otherwise the group's own label is shown.
        return if (maxOfferStepReached() || !cartOfferGroup.isActiveInCart) {
            cartOfferGroup.label
        } else {
            "Buy More & Save!"
        }
    }

    override fun subtitle(): String {
        // Reaching the last step's count unlocks the whole offer, so the saving is read from the
        // group's discount total.
        if (currentItemsNumber() >= maxItemsNumber()) {
            return "Congrats! You saved ${formattedPrice(discountAmount(cartOfferGroup))} with this offer"
        }

        // With a single step there is no tier to name, only the number of items still missing.
        if (offer.steps.size == 1) {
            return "Add ${numberOfItemsLabel(maxItemsNumber() - currentItemsNumber())} to unlock this offer"
        }

        // Example with steps of 2 and 4 items: at 3 items the current step is the 4-item one and 1
        // more item is asked for; at exactly 2 items that step is already met, so the 4-item step
        // is used and 2 more are asked for.
        val offerStep = if (currentItemsNumber() < currentOfferStep().productCount()) currentOfferStep() else nextOfferStep()
        val actionCustomAmount = if (offerStep.actionValue() == 100) "FREE" else "${offerStep.actionValue()}% OFF"

        // "all" offers phrase the discount over every set in the step; other modes name the single
        // ordinal set that gets it, and 100 percent is worded as FREE.
        return when (offer.applyMode()) {
            "all" -> "Add ${numberOfItemsLabel(numberOfItemsForNextStep(offerStep))} and get ${offerStep.actionValue()}% OFF your ${offerStep.productCount()} sets"
            else -> when (offerStep.actionValue()) {
                100 -> "Add ${numberOfItemsLabel(numberOfItemsForNextStep(offerStep))} and get your ${numberOfSetLabel(offerStep.productCount())} for $actionCustomAmount"
                else -> "Add ${numberOfItemsLabel(numberOfItemsForNextStep(offerStep))} and get $actionCustomAmount your ${numberOfSetLabel(offerStep.productCount())}"
            }
        }
    }

    override fun displayAddMoreButton() = !maxOfferStepReached()

    override fun steps(): List<UpsellOfferStep> {
        return offer.steps.mapIndexed { index, offerStep ->
            val currentStepIndex = offer.steps.indexOf(currentOfferStep())
            val label = when {
                currentStepIndex > index -> ""
                offerStep.actionValue() == 100 -> "${numberOfSetLabel(offerStep.productCount())} FREE"
                offerStep.actionApplyMode() == "all" -> "${offerStep.actionValue()}% OFF / ${numberOfSetsLabel(offerStep.productCount())}"
                else -> "${offerStep.actionValue()}% OFF / ${numberOfSetLabel(offerStep.productCount())}"
            }

            // The current step turns active once the item count reaches its product count.
            val isStepActive = currentStepIndex > index || (currentStepIndex == index && currentItemsNumber() >= offerStep.productCount())
            val currentProgress = if (currentStepIndex >= index) currentItemsNumber() else 0

            UpsellOfferStep(label, currentProgress, offerStep.productCount(), isStepActive)
        }
    }

    private fun currentItemsNumber() = cartOfferGroup.itemsCount
    private fun maxItemsNumber() = offer.steps.last().productCount()
    private fun maxOfferStepReached() = currentItemsNumber() >= maxItemsNumber()

    // Assumes the steps are ordered by product count. Items beyond every step fall back to the
    // last step.
    private fun currentOfferStep(): OfferStep {
        for (step in offer.steps) {
            // Using >= keeps an exact match on that step, so 2 items with steps of 2 and 4 returns
            // the 2-item step.
            if (step.productCount() >= currentItemsNumber()) {
                return step
            }
        }

        return offer.steps.last()
    }

    // Callers must be below the last step's count; on the last step the index is past the end and
    // the lookup throws.
    private fun nextOfferStep(): OfferStep {
        val currentOfferStep = currentOfferStep()
        val nextStepIndex = offer.steps.indexOf(currentOfferStep) + 1
        return offer.steps[nextStepIndex]
    }

    private fun numberOfItemsForNextStep(nextOfferStep: OfferStep): Int {
        return nextOfferStep.productCount() - currentItemsNumber()
    }
}
