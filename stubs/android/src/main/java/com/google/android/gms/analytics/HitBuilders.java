// Stand-in for Google Analytics v4's com.google.android.gms.analytics.HitBuilders (the served
// play-services-analytics is an empty shell; its impl is not served). A plain stand-in: there is
// no Analytics service here, so the builders take a hit's values and keep none.
// setCustomDimension_2 and setCampaignParamsFromUrl_2 are the names the app's builders call.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

public class HitBuilders {
    @SuppressWarnings("unchecked")
    public static class HitBuilder<T extends HitBuilder<T>> {
        public T setCustomDimension_2(int index, String dimension) {
            return (T) this;
        }

        public T setCustomMetric(int index, float metric) {
            return (T) this;
        }

        public T setCampaignParamsFromUrl_2(String url) {
            return (T) this;
        }

        public T addProduct(Product product) {
            return (T) this;
        }

        public T setProductAction(ProductAction action) {
            return (T) this;
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder setCategory(String category) {
            return this;
        }

        public EventBuilder setAction(String action) {
            return this;
        }

        public EventBuilder setLabel(String label) {
            return this;
        }

        public EventBuilder setValue(long value) {
            return this;
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
    }
}
