/*
 * Segment condition carrying a list of segment strings; getSegments returns a new empty list
 * rather than null when none are stored.
 */
package com.evvania.android.data.pricing;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class PricingSegmentCondition extends PricingCondition {
    private ArrayList<String> segments;

    public ArrayList<String> getSegments() {
        return CollectionUtils.isEmpty(segments) ? new ArrayList<>() : segments;
    }
}
