/*
 * Base type for pricing conditions. It stores an operator string and reports whether it exactly
 * equals "includes"; a null operator gives false.
 */
package com.evvania.android.data.pricing;

public class PricingCondition {
    public static final String OPERATOR_INCLUDES = "includes";
    private String operator;

    public boolean hasIncludeOperator() {
        return OPERATOR_INCLUDES.equals(operator);
    }
}
