/*
 * Works out what the checkout submit section shows from the cart and the customer's membership:
 * whether it is visible, the button label and the formatted order total. Each value is recomputed
 * every time it is read.
 */
package com.evvania.android.widget

import com.evvania.android.data.cart.Cart
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.util.PriceFormatUtils

data class SubmitSectionUIState(
    val isLoading: Boolean,
    private val customerManager: CustomerManager,
    private val cart: Cart
) {
    /**
     * True only for a customer without a membership subscription whose cart has "to_vip" selected;
     * it switches the label to the agreement text.
     */
    private val displayLegalDisclaimer get() = !customerManager.hasMembershipSubscription() && cart.selectedOption == "to_vip"

    val legalDisclaimer get() = if (displayLegalDisclaimer) "Agree & continue" else "Go to checkout"
    val display get() = !cart.isEmpty
    val orderTotal get() = PriceFormatUtils.getPriceWithCurrency(cart.orderTotal)
}
