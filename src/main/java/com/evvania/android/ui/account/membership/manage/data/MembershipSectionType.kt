/*
 * Lists the kinds of membership section. Each MembershipSection factory tags its result with one
 * of these values.
 */
package com.evvania.android.ui.account.membership.manage.data

enum class MembershipSectionType {
    VIP_STORE_CREDIT_HISTORY,
    VIP_SKIP_THE_MONTH,
    VIP_PAUSE_MEMBERSHIP,
    VIP_RESUME_MEMBERSHIP,
    ELITE_BOX_HISTORY,
    ELITE_SKIP_THE_BOX,
    MEMBERSHIP_SETTINGS,
    ELITE_CANCEL_MEMBERSHIP,
    FAQ,
}
