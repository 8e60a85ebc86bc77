/*
 * Describes one membership action card as a type, a title, an optional subtitle, an optional
 * button label and a flag for showing a notification opt-in. Companion factories build each kind
 * of card. Most use fixed text, but skipTheMonth, paymentVacation and skipTheBox derive their text
 * from the customer model or skip-the-box info passed in. The type is what consumers key on; for
 * example, ManageMembershipSectionWidget derives its item id from it.
 */
package com.evvania.android.ui.account.membership.manage.data

import com.evvania.android.data.UserModel
import com.evvania.android.ui.elite.box.data.EliteSkipTheBoxInfo
import com.evvania.android.util.CustomerUtils

/**
 * This is a plain class, not a data class, so instances get no generated equals, hashCode or copy.
 */
class MembershipSection(
    val type: MembershipSectionType,
    val title: String,
    val subtitle: String? = null,
    val buttonLabel: String? = null,
    val displayNotificationOptin: Boolean = false
) {
    companion object {

        /**
         * Uses the customer's skipMessage() when it is non-null and non-empty. Otherwise it falls
         * back to a default sentence in which "$$vipChargeAmount" prints a literal dollar sign
         * before the amount, so "49.95" becomes "$49.95".
         */
        fun skipTheMonth(
            customer: UserModel,
            vipChargeAmount: String,
            displayNotificationOptin: Boolean
        ): MembershipSection {
            return MembershipSection(
                type = MembershipSectionType.VIP_SKIP_THE_MONTH,
                title = "Skip the Month",
                subtitle = if (customer.skipMessage().isNullOrEmpty()) {
                    "Shop or skip your showroom before the 6th of the month or be charged the $$vipChargeAmount store credit to use anytime."
                } else {
                    customer.skipMessage()
                },
                buttonLabel = "Skip the Month",
                displayNotificationOptin = displayNotificationOptin
            )
        }

        /**
         * Chooses between a resume card and a pause card by isInPaymentVacation(). Only the paused
         * branch reads paymentVacationEndDate.
         */
        fun paymentVacation(customer: UserModel): MembershipSection {
            return if (customer.isInPaymentVacation()) {
                // The title pluralises on this count. For example, 1 gives "paused for 1 month",
                // while 0 or 3 give "paused for 0 months" or "paused for 3 months".
                val months = CustomerUtils.getPaymentVacationLeftInMonths(customer.paymentVacationEndDate)
                MembershipSection(
                    type = MembershipSectionType.VIP_RESUME_MEMBERSHIP,
                    title = "Your membership is paused for $months ${if (months == 1) "month" else "months"}",
                    subtitle = "Your next store credit charge is ${CustomerUtils.getNextAutochargeDate(customer.paymentVacationEndDate)}",
                    buttonLabel = "Resume Membership"
                )
            } else {
                MembershipSection(
                    type = MembershipSectionType.VIP_PAUSE_MEMBERSHIP,
                    title = "Need a break?",
                    subtitle = "We get it, sometimes you just need a break.\nPause your membership and keep your perks!",
                    buttonLabel = "Pause Membership"
                )
            }
        }

        /**
         * Title and button label always come from the info object. The subtitle names the skipped
         * month when alreadySkipped() is true, and otherwise uses the info's own subtitle.
         */
        fun skipTheBox(skipTheBoxInfo: EliteSkipTheBoxInfo): MembershipSection {
            return MembershipSection(
                type = MembershipSectionType.ELITE_SKIP_THE_BOX,
                title = skipTheBoxInfo.title(),
                subtitle = if (skipTheBoxInfo.alreadySkipped()) {
                    "You have skipped your ${skipTheBoxInfo.skipMonthLabel()} Box"
                } else {
                    skipTheBoxInfo.subtitle()
                },
                buttonLabel = skipTheBoxInfo.ctaLabel()
            )
        }

        /**
         * This and the next two factories are title-only, so subtitle and buttonLabel stay null.
         * ManageMembershipSectionWidget hides a null subtitle.
         */
        fun manageMembership(): MembershipSection {
            return MembershipSection(MembershipSectionType.MEMBERSHIP_SETTINGS, "Manage Membership Settings")
        }

        fun eliteCancelMembership(): MembershipSection {
            return MembershipSection(MembershipSectionType.ELITE_CANCEL_MEMBERSHIP, "Cancel Elite Box Subscription")
        }

        fun faq(): MembershipSection {
            return MembershipSection(MembershipSectionType.FAQ, "Membership FAQ")
        }

        /**
         * A fixed refund card tagged VIP_STORE_CREDIT_HISTORY. None of its text comes from
         * customer data.
         */
        fun storeCredit(): MembershipSection {
            return MembershipSection(
                MembershipSectionType.VIP_STORE_CREDIT_HISTORY,
                title = "One-click store credit refund",
                subtitle = "If you meant to skip the month and forgot, no problem! We offer a 30 day no-questions-asked store credit refund policy.",
                buttonLabel = "Request refund"
            )
        }
    }
}
