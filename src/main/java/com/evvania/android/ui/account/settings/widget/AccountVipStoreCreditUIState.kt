/*
 * Store credit visibility follows only the VIP benefit flag, even when the amount is zero.
 */
package com.evvania.android.ui.account.settings.widget

data class AccountVipStoreCreditUIState(val amount: Float, private val displayVipBenefits: Boolean) {
    val display: Boolean get() = displayVipBenefits
}
