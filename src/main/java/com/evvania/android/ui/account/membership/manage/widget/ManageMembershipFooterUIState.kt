/*
 * Chooses the footer title and its two links from a segment string. Exactly "elite" gives the
 * Elite title with FAQ and cancel-subscription links. Any other value, including empty or
 * differently cased text, gives the VIP title with FAQ and settings links. The footer widget
 * renders the sections in list order.
 */
package com.evvania.android.ui.account.membership.manage.widget

import com.evvania.android.ui.account.membership.manage.data.MembershipSection

data class ManageMembershipFooterUIState(
    val title: String,
    val sections: List<MembershipSection>
) {
    companion object {
        fun from(membershipSegment: String): ManageMembershipFooterUIState {
            return if (membershipSegment == "elite") {
                ManageMembershipFooterUIState(
                    title = "Questions about the Elite Membership?",
                    sections = listOf(
                        MembershipSection.faq(),
                        MembershipSection.eliteCancelMembership()
                    )
                )
            } else {
                ManageMembershipFooterUIState(
                    title = "Questions about the VIP Membership?",
                    sections = listOf(
                        MembershipSection.faq(),
                        MembershipSection.manageMembership()
                    )
                )
            }
        }
    }
}
