package com.evvania.android.data.checkout;

/**
 * Title and subtitle pairs, one for each side of a threshold.
 */
public class ShippingOffer {
    public String title_below_threshold;
    public String subtitle_below_threshold;
    public String title_above_threshold;
    public String subtitle_above_threshold;
}
