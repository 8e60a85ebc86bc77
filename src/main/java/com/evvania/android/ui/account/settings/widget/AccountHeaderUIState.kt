/*
 * Derives the visibility and values for the VIP parts of the account header from an optional
 * customer, an experiment flag and a savings amount.
 */
package com.evvania.android.ui.account.settings.widget

import com.evvania.android.data.UserModel

data class AccountHeaderUIState(
    val customer: UserModel?,
    private val experimentIsActive: Boolean,
    private val vipSavingsAmount: Int
) {

    /**
     * With no customer or no segment the customer counts as nonvip_recent, so VIP benefits stay
     * hidden and the join prompt shows.
     */
    private val membershipSegment: String
        get() = customer?.membershipSegment ?: "nonvip_recent"

    /**
     * Benefits need both the experiment flag and a vip_active or vip_cold segment, so elite gets
     * neither benefits nor the join prompt.
     */
    private val displayVipBenefits: Boolean
        get() = experimentIsActive && membershipSegment in listOf(
                "vip_active",
                "vip_cold")

    val vipSavingsUIState = AccountVipSavingsUIState(vipSavingsAmount, displayVipBenefits)
    val vipStoreCreditUIState = AccountVipStoreCreditUIState(customer?.store_credit ?: 0f, displayVipBenefits)
    val vipRewardPointsUIState = AccountVipRewardPointsUIState(customer?.reward_step ?: 0, displayVipBenefits)
    val vipJoinUIState = AccountVipJoinUIState(membershipSegment !in listOf(
        "vip_active",
        "vip_cold",
        "elite"))
}
