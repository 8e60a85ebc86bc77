/*
 * Dagger factory that makes InboxService instances from four providers. Each get() call resolves
 * every provider anew and passes the results to the InboxService constructor. The order is HTTP
 * client, payload builder, settings, URL builder. Nothing is cached here, so each call yields a
 * separate service object.
 */
package com.pribelix.android.sdk.internal.content.inbox;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxService_Factory implements Factory<InboxService> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<PayloadBuilder> payloadBuilderProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  /**
   * Only stores the providers; none is resolved until get() or provideInstance runs.
   */
  public InboxService_Factory(Provider<HttpClient> httpClientProvider,
      Provider<PayloadBuilder> payloadBuilderProvider, Provider<Settings> settingsProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    this.httpClientProvider = httpClientProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
    this.settingsProvider = settingsProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public InboxService get() {
    return provideInstance(httpClientProvider, payloadBuilderProvider, settingsProvider, urlBuilderProvider);
  }

  /**
   * Static path shared by get(), letting a caller that holds providers build an instance without a
   * factory object. The argument order must match the InboxService constructor parameters exactly,
   * since all four values are passed positionally.
   */
  public static InboxService provideInstance(Provider<HttpClient> httpClientProvider,
      Provider<PayloadBuilder> payloadBuilderProvider, Provider<Settings> settingsProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    return new InboxService(httpClientProvider.get(), payloadBuilderProvider.get(), settingsProvider.get(), urlBuilderProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly; it exists as a static entry point alongside
   * provideInstance.
   */
  public static InboxService_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<PayloadBuilder> payloadBuilderProvider, Provider<Settings> settingsProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    return new InboxService_Factory(httpClientProvider, payloadBuilderProvider, settingsProvider, urlBuilderProvider);
  }
}
