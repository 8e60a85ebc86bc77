/*
 * Creates SessionService objects for Dagger through javax.inject providers. It stores one Provider
 * for each of the seven SessionService constructor dependencies. On every get() it resolves each
 * provider and passes the results to the constructor in declaration order. Each get() returns a
 * new SessionService with its own session state and handler. Whether Context, Settings and the
 * other dependencies are shared depends on the providers supplied.
 */
package com.pribelix.android.sdk.internal.tracking.session;

import android.content.Context;

import com.pribelix.android.sdk.internal.content.interstitial.InterstitialService;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.notification.remote.RemoteNotificationService;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionService_Factory implements Factory<SessionService> {
  /**
   * Provider order matches the constructor parameter order: context, settings, httpClient,
   * interstitialService, payloadBuilder, remoteNotificationService, urlBuilder. A reorder in
   * SessionService must be mirrored in every method here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<InterstitialService> interstitialServiceProvider;

  private final Provider<PayloadBuilder> payloadBuilderProvider;

  private final Provider<RemoteNotificationService> remoteNotificationServiceProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  public SessionService_Factory(
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<InterstitialService> interstitialServiceProvider,
      Provider<PayloadBuilder> payloadBuilderProvider,
      Provider<RemoteNotificationService> remoteNotificationServiceProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.interstitialServiceProvider = interstitialServiceProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
    this.remoteNotificationServiceProvider = remoteNotificationServiceProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  /**
   * Forwards the stored providers to provideInstance. Since each call constructs a new service, a
   * caller that needs one shared session tracker must cache the result, or the providers must be
   * scoped.
   */
  @Override
  public SessionService get() {
    return provideInstance(
        contextProvider,
        settingsProvider,
        httpClientProvider,
        interstitialServiceProvider,
        payloadBuilderProvider,
        remoteNotificationServiceProvider,
        urlBuilderProvider);
  }

  /**
   * Resolves all seven providers at this moment, in argument order. A provider that throws aborts
   * construction before any SessionService exists.
   */
  public static SessionService provideInstance(
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<InterstitialService> interstitialServiceProvider,
      Provider<PayloadBuilder> payloadBuilderProvider,
      Provider<RemoteNotificationService> remoteNotificationServiceProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    return new SessionService(
        contextProvider.get(),
        settingsProvider.get(),
        httpClientProvider.get(),
        interstitialServiceProvider.get(),
        payloadBuilderProvider.get(),
        remoteNotificationServiceProvider.get(),
        urlBuilderProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get() runs, so
   * providers may depend on objects that are not yet ready.
   */
  public static SessionService_Factory create(
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<InterstitialService> interstitialServiceProvider,
      Provider<PayloadBuilder> payloadBuilderProvider,
      Provider<RemoteNotificationService> remoteNotificationServiceProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    return new SessionService_Factory(
        contextProvider,
        settingsProvider,
        httpClientProvider,
        interstitialServiceProvider,
        payloadBuilderProvider,
        remoteNotificationServiceProvider,
        urlBuilderProvider);
  }
}
