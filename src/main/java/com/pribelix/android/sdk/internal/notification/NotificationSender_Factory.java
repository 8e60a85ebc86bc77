/*
 * Dagger Factory for NotificationSender that holds one Provider per constructor argument. Each
 * get() call resolves every provider and builds a new NotificationSender.
 */
package com.pribelix.android.sdk.internal.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.pribelix.android.sdk.Options;
import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.Utils;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the injector calls get() whenever it needs a
 * NotificationSender.
 */
public final class NotificationSender_Factory implements Factory<NotificationSender> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<Options> optionsProvider;

  private final Provider<AppDetails> appDetailsProvider;

  /**
   * The providers are stored, not resolved, so no dependency is fetched until get() runs.
   */
  public NotificationSender_Factory(
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Utils> utilsProvider,
      Provider<Options> optionsProvider,
      Provider<AppDetails> appDetailsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.utilsProvider = utilsProvider;
    this.optionsProvider = optionsProvider;
    this.appDetailsProvider = appDetailsProvider;
  }

  @Override
  public NotificationSender get() {
    // The work is delegated to the static provideInstance, so callers holding only the providers
    // can build the same object without a factory instance.
    return provideInstance(contextProvider,
        settingsProvider,
        httpClientProvider,
        notificationManagerProvider,
        utilsProvider,
        optionsProvider,
        appDetailsProvider);
  }

  public static NotificationSender provideInstance(
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Utils> utilsProvider,
      Provider<Options> optionsProvider,
      Provider<AppDetails> appDetailsProvider) {
    // Each provider's get() is called once, in constructor-argument order, and the results are
    // passed straight to the NotificationSender constructor.
    return new NotificationSender(contextProvider.get(),
        settingsProvider.get(),
        httpClientProvider.get(),
        notificationManagerProvider.get(),
        utilsProvider.get(),
        optionsProvider.get(),
        appDetailsProvider.get());
  }

  /**
   * Static creator equivalent to calling the constructor with the same seven providers.
   */
  public static NotificationSender_Factory create(
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Utils> utilsProvider,
      Provider<Options> optionsProvider,
      Provider<AppDetails> appDetailsProvider) {
    return new NotificationSender_Factory(contextProvider,
        settingsProvider,
        httpClientProvider,
        notificationManagerProvider,
        utilsProvider,
        optionsProvider,
        appDetailsProvider);
  }
}
