/*
 * Creates EventService objects for Dagger through javax.inject providers. It keeps one Provider
 * per constructor dependency. On each get() it asks every provider for a value and passes the
 * values to the EventService constructor in the same order. Each get() builds a new EventService.
 * Whether the dependencies are shared depends on the providers supplied.
 */
package com.pribelix.android.sdk.internal.tracking.event;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventService_Factory implements Factory<EventService> {
  /**
   * The four provider fields match the EventService constructor parameters one to one, and their
   * order must stay aligned with it.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<PayloadBuilder> payloadBuilderProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  public EventService_Factory(
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<PayloadBuilder> payloadBuilderProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  /**
   * Delegates to the static provideInstance with this factory's stored providers, so both paths
   * build the service the same way.
   */
  @Override
  public EventService get() {
    return provideInstance(
        settingsProvider, httpClientProvider, payloadBuilderProvider, urlBuilderProvider);
  }

  /**
   * Calls get() on each provider at this moment, so providers that create values produce fresh
   * ones for every instance.
   */
  public static EventService provideInstance(
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<PayloadBuilder> payloadBuilderProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    return new EventService(
        settingsProvider.get(),
        httpClientProvider.get(),
        payloadBuilderProvider.get(),
        urlBuilderProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get() is called.
   */
  public static EventService_Factory create(
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<PayloadBuilder> payloadBuilderProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    return new EventService_Factory(
        settingsProvider, httpClientProvider, payloadBuilderProvider, urlBuilderProvider);
  }
}
