/*
 * Common chainable contract for analytics hit builders: set campaign parameters from a URL and set
 * custom dimensions.
 */
package com.evvania.android.analytics.builders;

public interface CustomHitBuilder {
    CustomHitBuilder setCampaignParamsFromUrl(String url);
    CustomHitBuilder setCustomDimension(int index, String dimension);
}
