/*
 * Adapts the event hit builder to the shared CustomHitBuilder contract. The interface methods
 * forward to apply methods, which call the superclass and return this builder typed as
 * EventHitBuilder, so chained calls keep the event-specific setters.
 */
package com.evvania.android.analytics.builders;

import com.google.android.gms.analytics.HitBuilders;

public class EventHitBuilder extends HitBuilders.EventBuilder implements CustomHitBuilder {
    @Override
    public CustomHitBuilder setCampaignParamsFromUrl(String url) {
        applyCampaignParamsFromUrl(url);
        return this;
    }

    @Override
    public CustomHitBuilder setCustomDimension(int index, String dimension) {
        applyCustomDimension(index, dimension);
        return this;
    }

    public EventHitBuilder applyCustomDimension(int index, String dimension) {
        super.setCustomDimension_2(index, dimension);
        return this;
    }

    /**
     * Only the event builder offers custom metrics; ScreenViewHitBuilder has no counterpart.
     */
    public EventHitBuilder applyCustomMetric(int index, float metric) {
        super.setCustomMetric(index, metric);
        return this;
    }

    public EventHitBuilder applyCampaignParamsFromUrl(String url) {
        super.setCampaignParamsFromUrl_2(url);
        return this;
    }
}
