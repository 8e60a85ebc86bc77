/*
 * Sorts a customer status string into one of three groups: prospect, returning non-VIP or
 * returning VIP. No status constant belongs to two groups. Null or any unknown string makes all
 * three predicates return false, because each comparison calls equals on the constant.
 */
package com.evvania.android.data;

public class CustomerGroup {
    // Customer statuses
    public static final String VIP_ACTIVE           = "vip_active";
    public static final String VIP_COLD             = "vip_cold";
    public static final String NONVIP_RECENT        = "nonvip_recent";
    public static final String NONVIP_SLOW          = "nonvip_slow";
    public static final String PAYG_NEW             = "payg_new";
    public static final String PAYG_REPEAT          = "payg_repeat";
    public static final String PAYG_EXVIP           = "payg_exvip";
    public static final String EX_VIP               = "exvip";

    public static boolean isProspect(String customerStatus) {
        return NONVIP_RECENT.equals(customerStatus) || NONVIP_SLOW.equals(customerStatus);
    }

    public static boolean isReturningNonVIP(String customerStatus) {
        return PAYG_NEW.equals(customerStatus) || PAYG_REPEAT.equals(customerStatus) || PAYG_EXVIP.equals(customerStatus) || EX_VIP.equals(customerStatus);
    }

    public static boolean isReturningVIP(String customerStatus) {
        return VIP_ACTIVE.equals(customerStatus) || VIP_COLD.equals(customerStatus);
    }
}
