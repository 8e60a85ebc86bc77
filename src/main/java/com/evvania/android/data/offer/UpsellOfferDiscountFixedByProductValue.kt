/*
 * Builds upsell texts and tier progress for an offer whose tiers are reached by spent amount. The
 * current tier is the step whose label equals the cart group's label. A tier counts as earned when
 * the group's discountAmount equals that step's actionValue, and progress bars compare totalAmount
 * with each step's productSum. All outputs depend on currentOfferStep, which throws if no label
 * matches.
 */
package com.evvania.android.data.offer

import com.evvania.android.data.cart.CartOfferGroup

data class UpsellOfferDiscountFixedByProductValue(
    val cartOfferGroup: CartOfferGroup,
    val offer: Offer
) : UpsellOffer {

    override fun id(): Int {
        return cartOfferGroup.id
    }

    /**
     * Unlike the count-based offer, this title ignores whether the group is active in the cart.
     */
    override fun title(): String {
        return when {
            maxOfferStepReached() -> {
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
                // With steps "spend 50, save 5" and "spend 100, save 15", the current label on the
                // first step, discount 5 and total 60, the first step is already earned. The
                // prompt then says spend 40 more and save 15.
                val step = when {
                    currentOfferDiscount() < currentOfferStep().actionValue() -> {
                        currentOfferStep()
                    }

                    else -> {
                        nextOfferStep()
                    }
                }
                "Spend ${formattedPrice(sumRequiredForNextStep(step))} more and save ${formattedPrice(step.actionValue())}"
            }
        }
    }

    override fun steps(): List<UpsellOfferStep> {
        return offer.steps.mapIndexed { index, offerStep ->
            val isCurrentStep = offer.steps.indexOf(currentOfferStep()) >= index && (offer.steps.indexOf(currentOfferStep()) > index || currentOfferDiscount() == offerStep.actionValue())
            UpsellOfferStep(
                label = when {
                    offer.steps.indexOf(currentOfferStep()) > index -> ""
                    else -> "${formattedPrice(offerStep.productSum())} / ${formattedPrice(offerStep.actionValue())} OFF"
                },
                currentProgress = when {
                    isCurrentStep -> offerStep.productSum()
                    else -> when {
                        offer.steps.indexOf(currentOfferStep()) == index -> cartOfferGroup.totalAmount
                        else -> when {
                            // offer.steps[index - 1] is only read after the first test holds, and
                            // that test can't hold at index 0 because the current step's index is
                            // never negative.
                            offer.steps.indexOf(currentOfferStep()) == index - 1 && currentOfferDiscount() == offer.steps[index - 1].actionValue() -> {
                                cartOfferGroup.totalAmount
                            }

                            else -> 0
                        }
                    }
                },
                maxProgress = offerStep.productSum(),
                isActive = isCurrentStep,
            )
        }
    }

    override fun displayAddMoreButton(): Boolean {
        return !maxOfferStepReached()
    }

    private fun currentOfferStep(): OfferStep {
        return offer.steps.first { it.label == cartOfferGroup.label }
    }

    private fun nextOfferStep(): OfferStep {
        return offer.steps[offer.steps.indexOf(currentOfferStep()) + 1]
    }

    private fun sumRequiredForNextStep(step: OfferStep): Int {
        return step.productSum() - cartOfferGroup.totalAmount
    }

    private fun currentOfferDiscount(): Int {
        return cartOfferGroup.discountAmount
    }

    private fun maxOfferDiscount(): Int {
        return offer.steps.last().actionValue()
    }

    private fun maxOfferStepReached(): Boolean {
        // The top tier counts as reached only on an exact match with the last step's actionValue.
        return currentOfferDiscount() == maxOfferDiscount()
    }

}
