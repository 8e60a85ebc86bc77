/*
 * Dagger factory for NotificationTokenProvider. Each get() takes SharedPreferences from its
 * provider and passes it to AppModule.buildNotificationTokenProvider. A null result is rejected by
 * checkNotNull, which throws a NullPointerException with the given message. This class does no
 * caching, so each get() calls the module again.
 */
package com.evvania.android.di;

import android.content.SharedPreferences;

import com.evvania.android.managers.notification.NotificationTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_BuildNotificationTokenProviderFactory implements Factory<NotificationTokenProvider> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_BuildNotificationTokenProviderFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NotificationTokenProvider get() {
    return Preconditions.checkNotNull(
        module.buildNotificationTokenProvider(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_BuildNotificationTokenProviderFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_BuildNotificationTokenProviderFactory(module, sharedPreferencesProvider);
  }
}
