/*
 * Supplies a PersistentCookieStore by handing the Application from its provider to
 * NetworkModule.provideCookieStore.
 */
package com.evvania.android.di;

import android.app.Application;

import com.evvania.android.api.PersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCookieStoreFactory
    implements Factory<PersistentCookieStore> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideCookieStoreFactory(
      NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersistentCookieStore get() {
    // Each call constructs another store from the application context, since this class keeps no
    // instance of its own; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCookieStore(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static NetworkModule_ProvideCookieStoreFactory create(
      NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideCookieStoreFactory(module, applicationProvider);
  }
}
