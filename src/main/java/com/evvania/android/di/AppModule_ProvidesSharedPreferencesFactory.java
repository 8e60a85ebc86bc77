/*
 * Dagger factory for SharedPreferences. Each get() fetches the Application from its provider and
 * passes it to AppModule.providesSharedPreferences. A null result is turned into a
 * NullPointerException by checkNotNull. Nothing is cached here, so every get() calls the module
 * method again.
 */
package com.evvania.android.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesSharedPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.providesSharedPreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }
}
