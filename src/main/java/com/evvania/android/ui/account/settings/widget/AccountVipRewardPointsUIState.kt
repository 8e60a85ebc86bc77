/*
 * Carries the reward step count and whether VIP benefit views may show.
 */
package com.evvania.android.ui.account.settings.widget

data class AccountVipRewardPointsUIState(val rewardStep: Int, val displayVipBenefits: Boolean)
