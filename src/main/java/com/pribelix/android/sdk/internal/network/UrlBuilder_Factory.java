/*
 * Dagger factory that passes the bound PribeLixUrls implementation into UrlBuilder. It keeps only
 * the provider and never holds a builder of its own.
 */
package com.pribelix.android.sdk.internal.network;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call creates a new UrlBuilder, with PribeLixUrls taken from the provider at that
 * moment.
 */
public final class UrlBuilder_Factory implements Factory<UrlBuilder> {

    private final Provider<PribeLixUrls> pribeLixUrlsProvider;

    public UrlBuilder_Factory(Provider<PribeLixUrls> pribeLixUrlsProvider) {
        this.pribeLixUrlsProvider = pribeLixUrlsProvider;
    }

    @Override
    public UrlBuilder get() {
        return provideInstance(pribeLixUrlsProvider);
    }

    /**
     * Static route that needs no factory instance. It asks the provider once for each builder it
     * creates.
     */
    public static UrlBuilder provideInstance(Provider<PribeLixUrls> pribeLixUrlsProvider) {
        return new UrlBuilder(pribeLixUrlsProvider.get());
    }

    public static UrlBuilder_Factory create(Provider<PribeLixUrls> pribeLixUrlsProvider) {
        return new UrlBuilder_Factory(pribeLixUrlsProvider);
    }
}
