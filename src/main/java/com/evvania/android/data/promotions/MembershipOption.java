/*
 * Holds the two membership option strings as constants and carries no state.
 */
package com.evvania.android.data.promotions;

public class MembershipOption {
    public static final String PAYG = "payg";
    public static final String VIP = "vip";
}
