/*
 * Dagger factory for HttpClient: get and provideInstance both build a fresh client with its own
 * OkHttp setup, so nothing is cached here.
 */
package com.pribelix.android.sdk.internal.network;

import dagger.internal.Factory;

public final class HttpClient_Factory implements Factory<HttpClient> {

    /**
     * Holds no state, so one instance serves every create call.
     */
    private static final HttpClient_Factory INSTANCE = new HttpClient_Factory();

    @Override
    public HttpClient get() {
        return provideInstance();
    }

    public static HttpClient provideInstance() {
        return new HttpClient();
    }

    public static HttpClient_Factory create() {
        return INSTANCE;
    }
}
