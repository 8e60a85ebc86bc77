/*
 * Holds whether the savings line shows and its HTML-marked label.
 */
package com.evvania.android.ui.cart.widget

data class CartSavingsUIState(
    val display: Boolean,
    val label: String
)
