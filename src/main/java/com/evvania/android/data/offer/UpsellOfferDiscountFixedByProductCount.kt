/*
 * Builds upsell texts and tier progress for an offer whose tiers are reached by item count. The
 * current tier is the step whose label equals the cart group's label, and the cart's itemsCount is
 * compared with each step's productCount. Title, subtitle, steps and the button flag all rely on
 * currentOfferStep and maxOfferStepReached, so every call needs a step label that matches the cart
 * group's label.
 */
package com.evvania.android.data.offer

import com.evvania.android.data.cart.CartOfferGroup

data class UpsellOfferDiscountFixedByProductCount(
    val cartOfferGroup: CartOfferGroup,
    val offer: Offer
) : UpsellOffer {

    override fun id(): Int {
        return cartOfferGroup.id
    }

    /**
     * Shows the group's own label once the top count is reached or the group is inactive in the
     * cart; otherwise it shows a generic prompt.
     */
    override fun title(): String {
        return when {
            maxOfferStepReached() || !cartOfferGroup.isActiveInCart -> {
                cartOfferGroup.label
            }

            else -> {
                "Buy More & Save!"
            }
        }
    }

    override fun subtitle(): String {
        return when {
            maxOfferStepReached() -> {
                "Congrats! You saved ${formattedPrice(cartOfferGroup.discountAmount)} with this offer"
            }

            else -> {
                // With steps at 2, 4 and 6 items, the current label on the 2-item step and
                // itemsCount 2, the prompt targets the 4-item step, giving "Add" for 2 items. The
                // next step is only read when the count is at least the current step's count and
                // below the last step's count, so the current step is never the last one here.
                val step = when {
                    currentItemsNumber() < currentOfferStep().productCount() -> {
                        currentOfferStep()
                    }

                    else -> {
                        nextOfferStep()
                    }
                }
                "Add ${numberOfItemsLabel(numberOfItemsForNextStep(step))} and save ${formattedPrice(step.actionValue())}"
            }
        }
    }

    override fun steps(): List<UpsellOfferStep> {
        // Steps before the current one get an empty label and count as active. The current step is
        // active only when itemsCount equals its productCount exactly. With steps at 2, 4 and 6
        // items, index 1 current and 4 items, the progress values are 4/2, 4/4 and 0/6.
        return offer.steps.mapIndexed { index, offerStep ->
            val isCurrentStep = offer.steps.indexOf(currentOfferStep()) >= index
            UpsellOfferStep(
                label = when {
                    offer.steps.indexOf(currentOfferStep()) > index -> ""
                    else -> "${numberOfSetsLabel(offerStep.productCount())} / ${formattedPrice(offerStep.actionValue())} OFF"
                },
                isActive = offer.steps.indexOf(currentOfferStep()) > index || offer.steps.indexOf(currentOfferStep()) == index && currentItemsNumber() == offerStep.productCount(),
                currentProgress = if (isCurrentStep) currentItemsNumber() else 0,
                maxProgress = offerStep.productCount()
            )
        }
    }

    override fun displayAddMoreButton(): Boolean {
        return !maxOfferStepReached()
    }

    private fun currentOfferStep(): OfferStep {
        // Throws NoSuchElementException when no step label equals the group label. If labels
        // repeat, the first match wins.
        return offer.steps.first { it.label == cartOfferGroup.label }
    }

    private fun nextOfferStep(): OfferStep {
        return offer.steps[offer.steps.indexOf(currentOfferStep()) + 1]
    }

    private fun numberOfItemsForNextStep(step: OfferStep): Int {
        // This is positive when called for the current step, since that branch requires a count
        // below its productCount.
        return step.productCount() - currentItemsNumber()
    }

    private fun currentItemsNumber(): Int {
        return cartOfferGroup.itemsCount
    }

    private fun maxItemsNumber(): Int {
        return offer.steps.last().productCount()
    }

    private fun maxOfferStepReached(): Boolean {
        // At or beyond the last step's count.
        return currentItemsNumber() >= maxItemsNumber()
    }

}
