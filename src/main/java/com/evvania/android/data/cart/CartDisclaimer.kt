package com.evvania.android.data.cart

/**
 * A notice the shop server attaches to the cart, identified by code (e.g. "1cent").
 */
data class CartDisclaimer(
    val code: String = "",
    val message: String = ""
)
