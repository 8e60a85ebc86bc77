/*
 * The same adapter as the event builder, for screen-view hits: both CustomHitBuilder methods
 * delegate to apply methods that call the superclass and return the concrete type for further
 * chaining.
 */
package com.evvania.android.analytics.builders;

import com.google.android.gms.analytics.HitBuilders;

public class ScreenViewHitBuilder extends HitBuilders.ScreenViewBuilder implements CustomHitBuilder {

    /**
     * The return type is the interface, so calls chained after this one see only CustomHitBuilder
     * methods.
     */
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

    public ScreenViewHitBuilder applyCustomDimension(int index, String dimension) {
        super.setCustomDimension_2(index, dimension);
        return this;
    }

    public ScreenViewHitBuilder applyCampaignParamsFromUrl(String url) {
        super.setCampaignParamsFromUrl_2(url);
        return this;
    }

}
