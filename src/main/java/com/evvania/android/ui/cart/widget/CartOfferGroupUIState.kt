/*
 * Holds one offer group, its optional upsell offer and the cart items listed under it.
 */
package com.evvania.android.ui.cart.widget

import com.evvania.android.data.cart.CartItemWrapper
import com.evvania.android.data.cart.CartOfferGroup
import com.evvania.android.data.offer.UpsellOffer

data class CartOfferGroupUIState(
    val offer: CartOfferGroup,
    val upsellOffer: UpsellOffer?,
    val items: List<CartItemWrapper>
)
