/*
 * Turns a store credit amount and a VIP flag into the banner's visibility, title and body text.
 */
package com.evvania.android.ui.cart.widget

import com.evvania.android.util.PriceFormatUtils

data class CartStoreCreditUIState(
    private val _storeCredit: Float,
    private val _vipMember: Boolean
) {
    /**
     * The banner is hidden when the store credit is below 10.
     */
    val display: Boolean
        get() = _storeCredit >= 10

    /**
     * Title and body are computed once at construction, while display is a getter that is checked
     * on each read.
     */
    val title: String = "You have ${PriceFormatUtils.withCurrencyRounded(_storeCredit)} in Store Credit"
    val body: String = when {
        _vipMember -> "Apply it to your order and enjoy VIP exclusive prices!"
        else -> "Apply it to your order and enjoy the savings! "
    }
}
