/*
 * Describes one row of the membership settings list: a type that selects the action taken on tap,
 * a title, and an optional subtitle. The companion factories fix the text for each type, so every
 * row of a given type reads the same, apart from the resume row.
 */
package com.evvania.android.ui.account.membership.settings.data

import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.CANCEL_MEMBERSHIP
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.PAUSE_MEMBERSHIP
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.RESUME_MEMBERSHIP
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.UPDATE_PREFERRED_SIZES
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.UPDATE_STYLE_PROFILE
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.UPGRADE_TO_ELITE_MEMBERSHIP
import com.evvania.android.ui.account.membership.settings.data.MembershipSettingsType.UPGRADE_TO_VIP_MEMBERSHIP

/**
 * The view model switches on type to handle a tap; title and subtitle are not read by that
 * handling.
 */
class MembershipSettingsSection(val type: MembershipSettingsType, val title: String, val subtitle: String?) {
    companion object {
        fun pauseMembership() = MembershipSettingsSection(PAUSE_MEMBERSHIP, "Pause Membership",
                "Take a break & still enjoy your perks")

        /**
         * The only factory that takes its subtitle from the caller, which fills it with a computed
         * charge date.
         */
        fun resumeMembership(subtitle: String) = MembershipSettingsSection(RESUME_MEMBERSHIP, "Resume Membership", subtitle)

        fun updatePreferredSizes() = MembershipSettingsSection(UPDATE_PREFERRED_SIZES, "Update Preferred Sizes",
                "This helps personalizes your experience")

        fun updateStyleProfile() = MembershipSettingsSection(UPDATE_STYLE_PROFILE, "Update Style Profile",
                "This helps personalizes your experience")

        fun upgradeToEliteMembership() = MembershipSettingsSection(UPGRADE_TO_ELITE_MEMBERSHIP, "Upgrade to Elite Membership",
                "Try before you buy")

        fun upgradeToVIPMembership() = MembershipSettingsSection(UPGRADE_TO_VIP_MEMBERSHIP, "Try the VIP Membership",
                "And enjoy a flexible online showroom")

        /**
         * The one row with no subtitle.
         */
        fun cancelMembership() = MembershipSettingsSection(CANCEL_MEMBERSHIP, "Cancel Membership", null)
    }
}
