package com.evvania.android.managers.promotion

import com.evvania.android.data.Segment
import com.evvania.android.data.catalog.product.ProductModel
import com.evvania.android.data.promotion.BasePromo
import com.evvania.android.data.promotion.CartPromo

class CartPromoUtils(private val customer_segment_values: List<String>, private val cart_promos: List<CartPromo>) {

    fun getCartPromotion(product: ProductModel, minimumPrice: Float): BasePromo? {
        val categoryIds = product.categoryIds
        return getPromo(categoryIds, minimumPrice)
    }

    /**
     * Runs the same lookup as getCartPromotion, so both return the same promo for the same product
     * and price.
     */
    fun getDefaultCartPromotion(product: ProductModel, minimumPrice: Float): BasePromo? {
        val categoryIds = product.categoryIds
        return getPromo(categoryIds, minimumPrice)
    }

    /**
     * Get the cart promo for the given category ids and minimum price
     */
    private fun getPromo(categoryIds: IntArray, minimumPrice: Float): BasePromo? {

        // The first qualifying promo in list order wins. Returns null when the list is empty or
        // nothing qualifies.
        for (cart_promo in cart_promos) {

            if ("hidden" != cart_promo.product.type) {

                if (promotionIsValid(cart_promo, categoryIds, customer_segment_values, minimumPrice)) {
                    return BasePromo(cart_promo.category, cart_promo.product)
                }

            }
        }

        return null

    }

    /**
     * Verify if the given promotion, category ids, customer segment values and minimum price are
     * all correct and valid
     */
    private fun promotionIsValid(
        cartPromo: CartPromo,
        categoryIds: IntArray,
        customer_segment_values: List<String>,
        minimumPrice: Float
    ): Boolean {

        // Promos that need a coupon never qualify. The checks short-circuit in this order.
        return !cartPromo.hasCoupon()
                && categoriesAreValid(cartPromo, categoryIds)
                && segmentsAreValid(cartPromo, customer_segment_values)
                && minimumPriceIsValid(cartPromo, minimumPrice)

    }

    /**
     * Validate if a category is valid for the given promotion and list of category ids
     */
    private fun categoriesAreValid(cartPromo: CartPromo, categoryIds: IntArray): Boolean {

        val filterByRule = cartPromo.filter_by.cartPromoFilterCategoryIds
        val operator = filterByRule.operator
        val values = filterByRule.values

        // Any other operator rejects the promo. With empty values, IS_IN always fails and NOT_IN
        // always passes.
        if (operator == "IS_IN") {
            return values.intersect(categoryIds.asIterable()).isNotEmpty()
        } else if (operator == "NOT_IN") {
            return values.intersect(categoryIds.asIterable()).isEmpty()
        }

        return false
    }

    /**
     * Validate if the segments are valid for the given promotion and list of customer segment values
     */
    private fun segmentsAreValid(cartPromo: CartPromo, customer_segment_values: List<String>): Boolean {

        val segments: List<Segment> = cartPromo.segments
        val excluded_segments: List<Segment> = cartPromo.excludedSegments

        // Each required segment must share at least one value with the customer, and no excluded
        // segment may. With no required segments, all() passes. Example: required [[vip],[us]] and
        // customer [vip, us] pass. Excluded [[nonvip]] fails a customer holding nonvip.
        return segments.all { it.values.intersect(customer_segment_values).isNotEmpty() } &&
                excluded_segments.none { it.values.intersect(customer_segment_values).isNotEmpty() }
    }

    /**
     * Validate if the minumum price for the given promotion is valid
     */
    private fun minimumPriceIsValid(cartPromo: CartPromo, minimumPrice: Float): Boolean {
        // The comparison is strict, so a welcome price of 20 against a minimum of 20 fails.
        return cartPromo.discount.welcomePrice < minimumPrice
    }

}
