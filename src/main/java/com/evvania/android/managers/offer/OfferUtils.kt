/*
 * Decides which offers apply to a customer and product. An offer is valid when it is not hidden,
 * its category filter matches the product and the customer meets its segment rules. Unless its
 * acquisition discount type is in a fixed list, its welcome price must also be below the product's
 * minimum price. getOffer and getStackableGwpOffer return the first valid offer of their kind in
 * list order, and the companion helpers reuse the category and segment checks.
 */
package com.evvania.android.managers.offer

import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.offer.Offer

class OfferUtils(private val customerSegmentValues: List<String>, private val offers: List<Offer>) {

    fun getStackableGwpOffer(product: Product): Offer? {
        return offers.toMutableList()
            .firstOrNull {
                // Besides being valid, a stackable GWP offer must list the to_vip membership
                // option.
                offerIsValid(it, customerSegmentValues, product) && it.isStackableGwp && it.membershipOptions.contains(
                    "to_vip"
                )
            }
    }

    fun getOffer(product: Product): Offer? {
        return offers.toMutableList()
            .firstOrNull { offerIsValid(it, customerSegmentValues, product) && !it.isStackableGwp }
    }

    private fun offerIsValid(offer: Offer, segmentValues: List<String>, product: Product): Boolean {
        if (offer.isHidden) return false
        if (!categoriesAreValid(offer, product.categoryIds)) return false
        if (!segmentsAreValid(offer, segmentValues)) return false
        return minimumPriceIsValid(offer, segmentValues, product)
    }

    private fun minimumPriceIsValid(offer: Offer, segmentValues: List<String>, product: Product): Boolean {
        val reverseAcquisitionDiscountTypes = listOf(
            "percentage_acquisition",
            "reverse_percentage_acquisition"
        )
        // The welcome price is not compared for the listed acquisition discount types. Otherwise
        // it must be strictly lower: a welcome price of 20 against a minimum price of 39.95
        // passes, while 39.95 against 39.95 fails.
        if (reverseAcquisitionDiscountTypes.contains(offer.acquisitionDiscountType)) return true
        return offer.discount.welcomePrice < PriceCalculator.calculateMinimumPrice(offer, segmentValues, product)
    }

    companion object {
        private fun categoriesAreValid(offer: Offer, categoryIds: List<Int>): Boolean {
            val operator = offer.filter_by.categoryIds.operator
            val values = offer.filter_by.categoryIds.values
            // With values [3, 5] and product categories [5, 9], IS_IN matches and NOT_IN does not.
            // Any other operator never matches.
            val matchesCategories =
                (operator == "IS_IN" && values.intersect(categoryIds).isNotEmpty()) || (operator == "NOT_IN" && values.intersect(
                    categoryIds
                ).isEmpty())
            // A product with no categories fails even a NOT_IN filter.
            return categoryIds.isNotEmpty() && matchesCategories
        }

        // Every included segment must match the customer, and no excluded segment may.
        private fun segmentsAreValid(offer: Offer, customerSegmentValues: List<String>): Boolean {
            // An offer with no segments passes this step, and one with no excluded segments passes
            // the next.
            val includedInSegments = offer.segments.all { it.values.intersect(customerSegmentValues).isNotEmpty() }
            if (!includedInSegments) return false
            return offer.excludedSegments.none { it.values.intersect(customerSegmentValues).isNotEmpty() }
        }

        fun offerIsEligibleForUpsell(
            cartSelectedOption: String,
            offer: Offer,
            categoryIds: List<Int>,
            customerSegments: List<String>
        ): Boolean {
            // Unlike offerIsValid, this check ignores the hidden flag and the welcome price.
            val offerIsForSelectedMembershipOption = offer.membershipOptions.contains(cartSelectedOption)
            val categoriesAreValid = categoriesAreValid(offer, categoryIds)
            val segmentsAreValid = segmentsAreValid(offer, customerSegments)
            return offerIsForSelectedMembershipOption && categoriesAreValid && segmentsAreValid
        }

        fun eligibleOffers(offers: List<Offer>, customerSegments: List<String>): List<Offer> {
            // Keeps only to_vip offers that the customer's segments allow, highest id first.
            // Categories and the hidden flag are not checked.
            return offers.filter {
                it.membershipOptions.contains("to_vip") && segmentsAreValid(
                    it,
                    customerSegments
                )
            }.sortedByDescending { it.id }
        }
    }
}
