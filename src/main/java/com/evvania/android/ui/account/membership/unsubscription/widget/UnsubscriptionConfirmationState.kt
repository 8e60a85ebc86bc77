/*
 * Shows the confirmation only when the unsubscription progress is exactly 3.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget

class UnsubscriptionConfirmationState(private val unsubscriptionProgress: Int) {
    fun display(): Boolean = unsubscriptionProgress == 3
}
