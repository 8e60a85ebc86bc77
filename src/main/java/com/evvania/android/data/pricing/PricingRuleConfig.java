/*
 * One pricing adjustment entry, made of a rule type, a price type and an integer value.
 */
package com.evvania.android.data.pricing;

public class PricingRuleConfig {
    public static final String RULE_TYPE_RELATIVE = "relative";
    public static final String PRICE_TYPE_VIP = "vip";
    public static final String PRICE_TYPE_REGULAR = "regular";
    private String label;
    private String rule_type;
    private String price_type;
    private int value;

    /**
     * Supported only for rule type "relative" together with price type "vip" or "regular". Both
     * are exact, case-sensitive matches, and null fields yield false rather than throwing.
     */
    public boolean isSupported() {
        return RULE_TYPE_RELATIVE.equals(rule_type) && (PRICE_TYPE_VIP.equals(price_type) || PRICE_TYPE_REGULAR.equals(price_type));
    }

    public String getRuleType() {
        return rule_type;
    }

    public String getPriceType() {
        return price_type;
    }

    public int getValue() {
        return value;
    }
}
