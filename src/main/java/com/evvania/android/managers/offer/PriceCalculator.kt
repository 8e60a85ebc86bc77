/*
 * Works out the base prices an offer is judged and discounted against. A product price rule that
 * matches the customer's segments overrides the product's own VIP and regular prices, and the
 * minimum price picks between those two.
 */
package com.evvania.android.managers.offer

import com.evvania.android.data.MembershipSegment
import com.evvania.android.data.catalog.product.Pricing
import com.evvania.android.data.catalog.product.Product
import com.evvania.android.data.offer.Offer

class PriceCalculator {

    companion object {
        fun calculateMinimumPrice(offer: Offer, customerSegments: List<String>, product: Product): Float {
            // Returning non-VIP customers and offers that apply to the regular price both use the
            // regular price. Everyone else gets the VIP price.
            if (MembershipSegment.isReturningNonVIP(customerSegments)) {
                return calculateRegularPrice(customerSegments, product)
            }
            if (offer.appliesToRegularPrice) {
                return calculateRegularPrice(customerSegments, product)
            }
            return calculateVipPrice(customerSegments, product)
        }

        fun calculateVipPrice(customerSegments: List<String>, product: Product): Float {
            return eligiblePriceRule(customerSegments, product)?.vipPrice ?: product.vipPrice
        }

        fun calculateRegularPrice(customerSegments: List<String>, product: Product): Float {
            return eligiblePriceRule(customerSegments, product)?.regularPrice ?: product.regularPrice
        }

        // First rule whose conditions all match at least one of the customer's segments.
        private fun eligiblePriceRule(customerSegmentValues: List<String>, product: Product): Pricing.PricingRule? {
            // A rule with no conditions matches every customer. If no rule matches, the callers
            // fall back to the product's own price.
            return product.priceRules.firstOrNull {
                it.conditions.all { condition ->
                    customerSegmentValues.intersect(condition.values).isNotEmpty()
                }
            }
        }
    }
}
