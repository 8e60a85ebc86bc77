package com.evvania.android.data

/**
 * Membership checks over a customer's segment values (the flattened values of its segments).
 */
object MembershipSegment {

    /**
     * True when one of the values is a returning non-VIP membership status (see CustomerGroup).
     */
    @JvmStatic
    fun isReturningNonVIP(customerSegments: List<String>): Boolean =
        customerSegments.any { CustomerGroup.isReturningNonVIP(it) }
}
