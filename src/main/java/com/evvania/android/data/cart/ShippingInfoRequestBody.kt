/*
 * Builds a shipping-info request payload from the customer's cart and segments, reading each value
 * once when it is constructed. The transient manager stays out of serialization, and key() folds
 * the derived fields into one string.
 */
package com.evvania.android.data.cart

import com.evvania.android.managers.customer.CustomerManager

data class ShippingInfoRequestBody(@Transient private val customerManager: CustomerManager) {
    val cart_option = customerManager.cart.selectedOption

    // total amount in cents per total code
    val totals = customerManager.cart.totals.groupBy { it.code }.mapValues { entry ->
        entry.value.sumBy { it.amountInCents }
    }

    val segments = customerManager.segments.filter { segment ->
        listOf("membership", "experiment").contains(segment.type)
    }

    /**
     * Without a cart address, the country defaults to USA and the region to an empty string.
     */
    val shipping_address: Map<String, Any> = mapOf(
        "country_code" to if (customerManager.cart.hasAddress()) customerManager.cart.address.country_code else "USA",
        "region" to if (customerManager.cart.hasAddress()) customerManager.cart.address.region else ""
    )

    val applied_offer_ids = customerManager.cart.offerGroups. filter { it.isOffer }. map { it.id }. distinct()

    fun key(): String {
        return cart_option + totals.hashCode() + segments.hashCode() + shipping_address.hashCode() + applied_offer_ids
    }
}
