/*
 * Groups the prospect flag, the extra-charge disclaimer text, and the totals and loyalty UI states
 * for an order-totals display.
 */
package com.evvania.android.ui.checkout.order

import com.evvania.android.ui.cart.widget.OrderTotalsSummaryUIState
import com.evvania.android.ui.loyalty.cart.widget.LoyaltyCartUIState

class DisplayableOrderTotalsInfo(
    val customerIsProspect: Boolean,
    val extraChargeDisclaimer: String,
    val orderTotalsSummaryUIState: OrderTotalsSummaryUIState,
    val cartLoyaltyUIState: LoyaltyCartUIState,
)
