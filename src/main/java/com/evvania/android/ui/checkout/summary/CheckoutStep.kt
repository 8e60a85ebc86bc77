/*
 * Describes a checkout step by its number, an optional option string and the cart items. The
 * constructor is private, so instances come only from the companion factories. Steps are numbered
 * 1 for open, 2 for shipping or billing address, 3 for shipping method, 4 for payment and 5 for
 * review.
 */
package com.evvania.android.ui.checkout.summary

import com.evvania.android.data.cart.CartItem

data class CheckoutStep private constructor(val step: Int, val options: String?, private val cartItems: List<CartItem?>, private val type: Int) {
    companion object {
        fun open(items: List<CartItem?>, options: String?): CheckoutStep {
            return CheckoutStep(1, options, items, OpenStep)
        }

        @JvmStatic
        fun shippingAddress(items: List<CartItem?>): CheckoutStep {
            // Shipping and billing both use step 2 and differ only in options.
            return CheckoutStep(2, "shipping", items, OpenStep)
        }

        @JvmStatic
        fun billingAddress(items: List<CartItem?>): CheckoutStep {
            return CheckoutStep(2, "billing", items, OpenStep)
        }

        @JvmStatic
        fun shippingMethod(items: List<CartItem?>, options: String?): CheckoutStep {
            return CheckoutStep(3, options, items, OpenStep)
        }

        @JvmStatic
        fun payment(items: List<CartItem?>, options: String?): CheckoutStep {
            return CheckoutStep(4, options, items, OpenStep)
        }

        @JvmStatic
        fun reviewOrder(items: List<CartItem?>): CheckoutStep {
            return CheckoutStep(5, null, items, OpenStep)
        }

        /**
         * Every factory passes this value, so type is the same for each instance built here.
         */
        private const val OpenStep = 1
    }
}
