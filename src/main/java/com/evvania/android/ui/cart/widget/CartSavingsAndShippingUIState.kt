/*
 * Builds the savings-and-shipping banner state from the VIP and PAYG versions of the cart and the
 * available shipping methods. from works out a savings amount and its label. It then takes
 * free-shipping progress from the first method with a positive threshold and combines the two
 * parts. The banner displays only when the VIP cart's selected option is "to_vip" and both the
 * savings and shipping parts display.
 */
package com.evvania.android.ui.cart.widget

import com.evvania.android.R
import com.evvania.android.data.cart.Cart
import com.evvania.android.data.checkout.ShippingMethod
import com.evvania.android.util.PriceFormatUtils.getPriceInDollars
import com.evvania.android.util.PriceFormatUtils.getPriceWithCurrency

data class CartSavingsAndShippingUIState(
    val highlightLabel: String,
    val display: Boolean,
    val savingsState: CartSavingsUIState,
    val shippingState: CartShippingUIState
) {
    companion object {

        fun from(
            vipCart: Cart? /*The cart with plan set to VIP */,
            paygCart: Cart? /*The cart with plan set to PAYG*/,
            shippingMethods: List<ShippingMethod>,
            isVip: Boolean,
        ): CartSavingsAndShippingUIState {
            // For VIP users, savings is the VIP cart's savings total passed through
            // getPriceInDollars. For everyone else, savings is the PAYG order total minus the VIP
            // order total, counted only when the VIP cart has "to_vip" selected. For example,
            // totals of 50 and 42 give 8. A missing cart gives 0.
            val savings: Float = if (isVip) {
                vipCart?.run { getPriceInDollars(vipCart.savings.total) } ?: 0f
            } else paygCart?.run {
                vipCart?.let { if (vipCart.selectedOption == "to_vip") paygCart.orderTotal - it.orderTotal else 0f }
            } ?: 0f

            val savingsState = CartSavingsUIState(
                display = savings > 0,
                label = if (isVip) {
                    "You save <b>${getPriceWithCurrency(savings)}</b> on this order with VIP membership"
                } else {
                    "Purchase as VIP and save <b>${getPriceWithCurrency(savings)}</b>"
                }
            )

            // With no method having a positive threshold this falls back to 0, which sends the
            // label below into its "free shipping" branches.
            val amountLeftUntilFreeShipping = shippingMethods.firstOrNull { method: ShippingMethod ->
                method.thresholdAmountForFreeShipping > 0
            }?.amountLeftUntilFreeShipping ?: 0

            // This holds the threshold of that same first qualifying method. Only whether it is
            // positive is used below.
            val newCustomerRateDiscount =
                shippingMethods.firstOrNull { method -> method.thresholdAmountForFreeShipping > 0 }?.thresholdAmountForFreeShipping ?: 0

            val shippingState = CartShippingUIState(
                display = shippingMethods.any { method ->
                    method.shippingFee == 0f || (method.shippingFee > 0f && method.thresholdAmountForFreeShipping > 0)
                },
                label = if (amountLeftUntilFreeShipping == 0) {
                    // When nothing is left to add, a positive threshold means the cart has reached
                    // it. With no threshold at all, the generic free-shipping text is shown.
                    if (newCustomerRateDiscount > 0) {
                        "You've unlocked <b>FREE Shipping</b> on this order"
                    } else {
                        "FREE U.S. Shipping"
                    }
                } else {
                    "Add <b>${getPriceWithCurrency(getPriceInDollars(amountLeftUntilFreeShipping))}</b> to get Free Shipping"
                },
                iconResource = when (newCustomerRateDiscount > 0 && amountLeftUntilFreeShipping == 0) {
                    // The party icon appears only when a threshold exists and the amount left is
                    // 0. Every other case uses the truck icon.
                    true -> R.drawable.ic_party_popper
                    else -> R.drawable.ic_truck
                }
            )

            return CartSavingsAndShippingUIState(
                display = vipCart?.selectedOption == "to_vip" && (savingsState.display && shippingState.display),
                highlightLabel = if (isVip) "VIP Perks" else "Best Value",
                savingsState = savingsState,
                shippingState = shippingState
            )
        }
    }
}
