/*
 * Product condition carrying a list of string ids. The getter returns a new empty list when the
 * stored list is null or empty, so callers never get null.
 */
package com.evvania.android.data.pricing;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class PricingProductCondition extends PricingCondition {
    private ArrayList<String> amids;

    public ArrayList<String> getAMIDs() {
        return CollectionUtils.isEmpty(amids) ? new ArrayList<>() : amids;
    }
}
