/*
 * Holds the integer category ids for a pricing condition; the getter returns an empty array
 * instead of null.
 */
package com.evvania.android.data.pricing;

public class PricingCategoryCondition extends PricingCondition {
    private int[] ids;

    public int[] getCategoryIds() {
        return ids == null ? new int[]{} : ids;
    }
}
