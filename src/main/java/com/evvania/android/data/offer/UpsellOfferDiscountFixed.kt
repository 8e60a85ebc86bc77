/*
 * Turns a cart offer group and its tiered offer into the title, subtitle, progress steps and
 * add-more button of an upsell banner that promises a money amount saved per tier. Every member
 * works from the current tier, found by matching the cart group's label against the offer steps,
 * together with the number of items in the cart group.
 */
package com.evvania.android.data.offer

import com.evvania.android.data.cart.CartOfferGroup

data class UpsellOfferDiscountFixed(
    val cartOfferGroup: CartOfferGroup,
    val offer: Offer
) : UpsellOffer {

    override fun id(): Int = cartOfferGroup.id

    /**
     * The "buy more" prompt shows only while a higher tier remains and the group is active in the
     * cart; otherwise the group's own label is shown.
     */
    override fun title() = if (!maxOfferStepReached() && cartOfferGroup.isActiveInCart) {
        "Buy More & Save!"
    } else {
        cartOfferGroup.label
    }

    override fun subtitle() = if (maxOfferStepReached()) {
        "Congrats! You saved ${formattedPrice(discountAmount(cartOfferGroup))} with this offer"
    } else {
        // Targets the current step until the cart reaches its count, then the next one. Example:
        // steps at 2 and 4 items, current step 2, 2 items in cart, so the next step is 4 and the
        // text reads add 2.
        val nextStep = if (currentItemsNumber() < currentOfferStep().productCount()) {
            currentOfferStep()
        } else {
            // This cannot run past the end: when the current step is the last one, either its
            // count is unmet (the branch above) or the maximum is reached and this branch is
            // skipped.
            nextOfferStep()
        }
        "Add ${numberOfItemsLabel(numberOfItemsForNextStep(nextStep))} and save ${formattedPrice(nextStep.actionValue())}"
    }

    override fun steps(): List<UpsellOfferStep> {
        // Steps before the current one get an empty label and count as active. Steps up to and
        // including the current one show the cart count as progress. The current step is active
        // only when the count matches it exactly.
        return offer.steps.mapIndexed { index, step ->
            UpsellOfferStep(
                label = if (offer.steps.indexOf(currentOfferStep()) > index) {
                    ""
                } else {
                    "${numberOfSetsLabel(step.productCount())} / ${formattedPrice(step.actionValue())} OFF"
                },
                currentProgress = if (offer.steps.indexOf(currentOfferStep()) >= index) {
                    currentItemsNumber()
                } else {
                    0
                },
                maxProgress = step.productCount(),
                isActive = offer.steps.indexOf(currentOfferStep()) > index ||
                    (offer.steps.indexOf(currentOfferStep()) == index &&
                        currentItemsNumber() == step.productCount())
            )
        }
    }

    override fun displayAddMoreButton() = !maxOfferStepReached()

    /**
     * Throws NoSuchElementException when no step label equals the group label, which fails every
     * public method except id().
     */
    private fun currentOfferStep() = offer.steps.first { it.label == cartOfferGroup.label }

    private fun nextOfferStep() = offer.steps[offer.steps.indexOf(currentOfferStep()) + 1]

    private fun numberOfItemsForNextStep(nextStep: OfferStep) = nextStep.productCount() - currentItemsNumber()

    private fun currentItemsNumber() = cartOfferGroup.itemsCount

    private fun maxItemsNumber() = offer.steps.last().productCount()

    /**
     * A count equal to or larger than the last step's count counts as max.
     */
    private fun maxOfferStepReached() = currentItemsNumber() >= maxItemsNumber()
}
