/*
 * Turns a possibly null cart PriorityCare into row state: a null input means the row is hidden and
 * the fee is zero.
 */
package com.evvania.android.ui.cart.widget.prioritycare

import com.evvania.android.data.cart.PriorityCare

data class PriorityCareItemUIState(private val cartPriorityCare: PriorityCare?) {


    val display = cartPriorityCare?.enabled ?: false

    val feeAmount = cartPriorityCare?.amount ?: 0
}
