/*
 * Lists the seven actions a membership settings row can trigger; each row carries one.
 */
package com.evvania.android.ui.account.membership.settings.data

enum class MembershipSettingsType {
    PAUSE_MEMBERSHIP,
    RESUME_MEMBERSHIP,
    UPDATE_PREFERRED_SIZES,
    UPDATE_STYLE_PROFILE,
    UPGRADE_TO_VIP_MEMBERSHIP,
    UPGRADE_TO_ELITE_MEMBERSHIP,
    CANCEL_MEMBERSHIP
}
