// Stand-in for Google Analytics v4's com.google.android.gms.analytics.ecommerce.Promotion (impl
// not served). A plain stand-in, like HitBuilders: it takes the promotion's values and keeps none.
package com.google.android.gms.analytics.ecommerce;

public class Promotion {
    public Promotion setId(String id) {
        return this;
    }

    public Promotion setName(String name) {
        return this;
    }

    public Promotion setCreative(String creative) {
        return this;
    }

    public Promotion setPosition(String position) {
        return this;
    }
}
