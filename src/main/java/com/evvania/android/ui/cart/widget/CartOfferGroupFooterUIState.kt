/*
 * Builds the values the offer-group footer shows from one CartOfferGroup by picking the first
 * total flagged as the total and the first flagged as a discount. Each amount is formatted as a
 * price, and 0 is formatted when no such entry exists.
 */
package com.evvania.android.ui.cart.widget

import com.evvania.android.data.cart.CartOfferGroup
import com.evvania.android.data.cart.CartTotal
import com.evvania.android.util.PriceFormatUtils

data class CartOfferGroupFooterUIState(private val offerGroup: CartOfferGroup) {

    /**
     * A getter, so it re-scans the totals on each read. It is false whenever the group holds only
     * a gift-with-purchase item, even if a total or discount exists.
     */
    val display: Boolean
        get() {
            return (findTotal() != null || findDiscount() != null) && !offerGroup.containsOnlyGiftWithPurchaseItem
        }

    val displayTotalSection = findTotal() != null
    val totalAmount = PriceFormatUtils.getPriceWithCurrency(findTotal()?.amountInDollars ?: 0f)

    /**
     * A discount entry of 0 cents hides this section, while a total of 0 still shows its own.
     */
    val displayDiscountSection = findDiscount()?.let { it.amountInCents > 0 } ?: false
    val discountAmount = PriceFormatUtils.getPriceWithCurrency(findDiscount()?.amountInDollars ?: 0f)

    val itemsCount: Int
        get() = offerGroup.itemsCount

    private fun findTotal(): CartTotal? {
        // When several totals carry the flag, only the first counts.
        return offerGroup.totals.firstOrNull { totalAmount -> totalAmount.isTotal }
    }

    private fun findDiscount(): CartTotal? {
        return offerGroup.totals.firstOrNull { totalAmount -> totalAmount.isDiscount }
    }
}
