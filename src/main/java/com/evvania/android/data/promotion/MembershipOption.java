/*
 * String constants for the membership options vip and payg.
 */
package com.evvania.android.data.promotion;

public class MembershipOption {
    public static final String VIP = "vip";
    public static final String PAYG = "payg";
}
