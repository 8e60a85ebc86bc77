/*
 * Supplies the personalization repository lazily: neither the constructor nor create touches
 * either argument, and the Retrofit is fetched from retrofitProvider only inside get.
 */
package com.evvania.android.di;

import com.evvania.android.repository.PersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds a PersonalizationRepository from NetworkModule, using the Retrofit instance
 * supplied by retrofitProvider.
 */
public final class NetworkModule_ProvidePersonalizationRepositoryFactory implements Factory<PersonalizationRepository> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePersonalizationRepositoryFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalizationRepository get() {
    // Each get makes a fresh module call, and nothing is cached here; if the module returns null,
    // Preconditions throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePersonalizationRepository(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; both arguments are stored as given, without a null check.
   */
  public static NetworkModule_ProvidePersonalizationRepositoryFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePersonalizationRepositoryFactory(module, retrofitProvider);
  }
}
