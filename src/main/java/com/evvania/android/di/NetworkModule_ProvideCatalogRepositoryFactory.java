/*
 * Supplies a CatalogRepository by feeding the Retrofit and FirebaseProvider from its providers
 * into NetworkModule.provideCatalogRepository.
 */
package com.evvania.android.di;

import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.util.FirebaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCatalogRepositoryFactory
    implements Factory<CatalogRepository> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * A provider of the FirebaseProvider type; calling get() on it yields the FirebaseProvider
   * object itself.
   */
  private final Provider<FirebaseProvider> firebaseProvider;

  public NetworkModule_ProvideCatalogRepositoryFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<FirebaseProvider> firebaseProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public CatalogRepository get() {
    // Each call fetches Retrofit, then FirebaseProvider, and creates a new repository; a null
    // module result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCatalogRepository(retrofitProvider.get(), firebaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideCatalogRepositoryFactory create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<FirebaseProvider> firebaseProvider) {
    return new NetworkModule_ProvideCatalogRepositoryFactory(
        module, retrofitProvider, firebaseProvider);
  }
}
