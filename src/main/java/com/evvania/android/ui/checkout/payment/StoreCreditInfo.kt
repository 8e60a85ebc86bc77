/*
 * Builds a store-credit snapshot from a checkout summary, or returns null when the summary is
 * missing or reports zero available credit.
 */
package com.evvania.android.ui.checkout.payment

import com.evvania.android.ui.checkout.summary.CheckoutSummary

class StoreCreditInfo(
    val isApplied: Boolean,
    val available: Float,
    val used: Float
) {

    companion object {
        @JvmStatic
        fun fromCheckout(checkoutInfo: CheckoutSummary?): StoreCreditInfo? {
            val available = checkoutInfo?.customerStoreCredit ?: 0f
            // A null summary gives 0 here, so checkoutInfo is non-null inside this branch;
            // negative amounts also pass this check.
            if (available != 0f) {
                val isApplied = checkoutInfo!!.storeCreditIsAppliedToOrder
                val used = checkoutInfo.potentialUsedStoreCredit
                return StoreCreditInfo(isApplied, available, used)
            }
            return null
        }
    }
}
