package com.evvania.android.data.catalog.product

/**
 * The amount of any kind of price, in dollars.
 */
fun Price.amount(): Float = when (this) {
    is Price.Vip -> amount
    is Price.Regular -> amount
    is Price.Offer -> amount
    is Price.StackableGwpOffer -> amount
}
