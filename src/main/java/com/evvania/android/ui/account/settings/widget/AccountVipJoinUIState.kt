/*
 * Holds whether the VIP join prompt in the account header is shown.
 */
package com.evvania.android.ui.account.settings.widget

data class AccountVipJoinUIState(val display: Boolean)
