/*
 * Supplies a CreatorsRepository built by NetworkModule.provideCreatorsRepository from the Retrofit
 * its provider yields.
 */
package com.evvania.android.di;

import com.evvania.android.repository.CreatorsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCreatorsRepositoryFactory
    implements Factory<CreatorsRepository> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCreatorsRepositoryFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreatorsRepository get() {
    // Each get() pulls Retrofit again and yields a new CreatorsRepositoryImpl; a null result would
    // throw NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideCreatorsRepository(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static NetworkModule_ProvideCreatorsRepositoryFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCreatorsRepositoryFactory(module, retrofitProvider);
  }
}
