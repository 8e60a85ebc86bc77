/*
 * Holds the shipping line's visibility, its HTML-marked label and its leading icon drawable.
 */
package com.evvania.android.ui.cart.widget

import androidx.annotation.DrawableRes

data class CartShippingUIState(
    val display: Boolean,
    val label: String,
    @DrawableRes val iconResource: Int
)
