/*
 * Shows the saved amount only when it is positive and VIP benefits are allowed.
 */
package com.evvania.android.ui.account.settings.widget

data class AccountVipSavingsUIState(val amount: Int, private val displayVipBenefits: Boolean) {
    val display: Boolean get() = amount > 0 && displayVipBenefits
}
