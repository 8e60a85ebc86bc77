/*
 * Dagger factory for PayloadBuilder: create stores three providers, and each get asks all three
 * for a value at that moment and builds a new builder from them. A builder keeps the objects it
 * was given, so it does not see later changes in what the providers return.
 */
package com.pribelix.android.sdk.internal.network;

import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.PlatformDetails;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayloadBuilder_Factory implements Factory<PayloadBuilder> {

    /**
     * The providers are kept unresolved, so settings, platform details and app details are
     * requested on each get call rather than once when the factory is built.
     */
    private final Provider<Settings> settingsProvider;
    private final Provider<PlatformDetails> platformDetailsProvider;
    private final Provider<AppDetails> appDetailsProvider;

    public PayloadBuilder_Factory(Provider<Settings> settingsProvider, Provider<PlatformDetails> platformDetailsProvider, Provider<AppDetails> appDetailsProvider) {
        this.settingsProvider = settingsProvider;
        this.platformDetailsProvider = platformDetailsProvider;
        this.appDetailsProvider = appDetailsProvider;
    }

    @Override
    public PayloadBuilder get() {
        return provideInstance(settingsProvider, platformDetailsProvider, appDetailsProvider);
    }

    /**
     * Static path that needs no factory instance. Its argument order matches the PayloadBuilder
     * constructor: settings, platform details, app details.
     */
    public static PayloadBuilder provideInstance(Provider<Settings> settingsProvider, Provider<PlatformDetails> platformDetailsProvider, Provider<AppDetails> appDetailsProvider) {
        return new PayloadBuilder(settingsProvider.get(), platformDetailsProvider.get(), appDetailsProvider.get());
    }

    public static PayloadBuilder_Factory create(Provider<Settings> settingsProvider, Provider<PlatformDetails> platformDetailsProvider, Provider<AppDetails> appDetailsProvider) {
        return new PayloadBuilder_Factory(settingsProvider, platformDetailsProvider, appDetailsProvider);
    }
}
