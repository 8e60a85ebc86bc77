/*
 * Supplies an OkHttpClient by passing the CookieManager and Cache from its providers to
 * NetworkModule.provideOkHttpClient.
 */
package com.evvania.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<CookieManager> cookieManagerProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.cookieManagerProvider = cookieManagerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // No reuse happens here: each get() builds a whole new client with its own Dispatcher. Cookies
    // and the cache are shared only if the providers return the same objects.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(cookieManagerProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module,
      Provider<CookieManager> cookieManagerProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(
        module, cookieManagerProvider, cacheProvider);
  }
}
