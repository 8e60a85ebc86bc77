/*
 * Hands out the module's repository on demand: get asks retrofitProvider for a Retrofit only at
 * that moment and passes it to the module method, so nothing is built when the factory is made,
 * whether through the constructor or create.
 */
package com.evvania.android.di;

import com.evvania.android.repository.InspirationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds an InspirationRepository from NetworkModule, using the Retrofit instance
 * supplied by retrofitProvider.
 */
public final class NetworkModule_ProvideInspirationRepositoryFactory implements Factory<InspirationRepository> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInspirationRepositoryFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InspirationRepository get() {
    // Each call runs the module method again and keeps no result; a null return becomes a
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideInspirationRepository(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideInspirationRepositoryFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInspirationRepositoryFactory(module, retrofitProvider);
  }
}
