/*
 * Pairs a heading with the ordered list of account rows under it.
 */
package com.evvania.android.ui.account.settings.data

data class AccountSectionGroup(
    val title: String,
    val sections: List<AccountSection>
)
