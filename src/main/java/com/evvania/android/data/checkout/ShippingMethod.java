package com.evvania.android.data.checkout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shipping method offered for the cart, as the shop server sends it. Fees are in dollars;
 * the free-shipping amounts are in cents.
 */
public class ShippingMethod {
    public String code;
    public String title;
    public float shipping_fee;
    public String estimated_delivery;
    public String disclaimer;
    /** True for the method currently chosen for the cart. */
    public boolean selected;
    /** The regular fee when a promotion makes this method free, otherwise 0. */
    public float overwritten_shipping_fee;
    /** Order amount from which this method is free, in cents; 0 when it never is. */
    public int threshold_amount_for_free_shipping;
    /** What is still missing to reach that amount, in cents. */
    public int amount_left_until_free_shipping;
    /** Threshold of the shipping offer per membership segment, in dollars. */
    public Map<String, Float> offer_thresholds = new HashMap<>();

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public float getShippingFee() {
        return shipping_fee;
    }

    public String getEstimatedDelivery() {
        return estimated_delivery == null ? "" : estimated_delivery;
    }

    public String getDisclaimer() {
        return disclaimer == null ? "" : disclaimer;
    }

    public float getOverwrittenShippingFee() {
        return overwritten_shipping_fee;
    }

    public int getThresholdAmountForFreeShipping() {
        return threshold_amount_for_free_shipping;
    }

    public int getAmountLeftUntilFreeShipping() {
        return amount_left_until_free_shipping;
    }

    /**
     * The free-shipping threshold in dollars.
     */
    public float getFreeShippingThreshold() {
        return threshold_amount_for_free_shipping / 100f;
    }

    /**
     * The highest offer threshold among the given segment values, or 0 when none has one.
     */
    public float getOfferThresholdForMembershipSegments(List<String> segmentValues) {
        float threshold = 0f;
        if (offer_thresholds == null) return threshold;
        for (String segment : segmentValues) {
            Float value = offer_thresholds.get(segment);
            if (value != null && value > threshold) threshold = value;
        }
        return threshold;
    }
}
