/*
 * Dagger factory that makes InterstitialService instances from four providers. Each get() call
 * resolves every provider anew and builds a new service, with no caching. Unlike the inbox
 * factory, Settings comes first here, matching InterstitialService's constructor order: settings,
 * HTTP client, payload builder, URL builder.
 */
package com.pribelix.android.sdk.internal.content.interstitial;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialService_Factory implements Factory<InterstitialService> {
  private final Provider<Settings> settingsProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<PayloadBuilder> payloadBuilderProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  /**
   * Only stores the providers; none is resolved until get() or provideInstance runs.
   */
  public InterstitialService_Factory(Provider<Settings> settingsProvider,
                                     Provider<HttpClient> httpClientProvider, Provider<PayloadBuilder> payloadBuilderProvider,
                                     Provider<UrlBuilder> urlBuilderProvider) {
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public InterstitialService get() {
    return provideInstance(settingsProvider, httpClientProvider, payloadBuilderProvider, urlBuilderProvider);
  }

  /**
   * Static construction path that get() delegates to. Arguments are passed positionally, so
   * reordering the InterstitialService constructor parameters requires the same change here and in
   * create.
   */
  public static InterstitialService provideInstance(Provider<Settings> settingsProvider,
                                                    Provider<HttpClient> httpClientProvider,
                                                    Provider<PayloadBuilder> payloadBuilderProvider,
                                                    Provider<UrlBuilder> urlBuilderProvider) {
    return new InterstitialService(settingsProvider.get(), httpClientProvider.get(), payloadBuilderProvider.get(), urlBuilderProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static InterstitialService_Factory create(Provider<Settings> settingsProvider,
                                                   Provider<HttpClient> httpClientProvider,
                                                   Provider<PayloadBuilder> payloadBuilderProvider,
                                                   Provider<UrlBuilder> urlBuilderProvider) {
    return new InterstitialService_Factory(settingsProvider, httpClientProvider, payloadBuilderProvider, urlBuilderProvider);
  }
}
