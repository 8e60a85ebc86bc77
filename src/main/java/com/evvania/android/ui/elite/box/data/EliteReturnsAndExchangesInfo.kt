/*
 * Holds a keep-or-return date string together with its product IDs.
 */
package com.evvania.android.ui.elite.box.data

class EliteReturnsAndExchangesInfo(
    val keepReturnDate: String,
    val productIds: List<String>
)
