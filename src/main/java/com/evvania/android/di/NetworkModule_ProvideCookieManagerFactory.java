/*
 * Supplies a java.net.CookieManager by wrapping the PersistentCookieStore from its provider
 * through NetworkModule.provideCookieManager.
 */
package com.evvania.android.di;

import com.evvania.android.api.PersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

public final class NetworkModule_ProvideCookieManagerFactory
    implements Factory<CookieManager> {
  private final NetworkModule module;

  private final Provider<PersistentCookieStore> cookieStoreProvider;

  public NetworkModule_ProvideCookieManagerFactory(
      NetworkModule module, Provider<PersistentCookieStore> cookieStoreProvider) {
    this.module = module;
    this.cookieStoreProvider = cookieStoreProvider;
  }

  @Override
  public CookieManager get() {
    // Every get() builds a new ACCEPT_ALL manager around whatever store the provider returns, so
    // two results share cookies only if the provider gives the same store.
    return Preconditions.checkNotNull(
        module.provideCookieManager(cookieStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static NetworkModule_ProvideCookieManagerFactory create(
      NetworkModule module, Provider<PersistentCookieStore> cookieStoreProvider) {
    return new NetworkModule_ProvideCookieManagerFactory(module, cookieStoreProvider);
  }
}
