/*
 * Wires PromotionRepository into the graph: get resolves Retrofit through the stored provider at
 * call time, not at construction, then returns the result of
 * NetworkModule.providePromotionRepository. A null result fails the check and throws
 * NullPointerException. create is a static shortcut for the constructor and likewise only keeps
 * the references it is given.
 */
package com.evvania.android.di;

import com.evvania.android.repository.PromotionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePromotionRepositoryFactory implements Factory<PromotionRepository> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePromotionRepositoryFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromotionRepository get() {
    return Preconditions.checkNotNull(module.providePromotionRepository(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidePromotionRepositoryFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePromotionRepositoryFactory(module, retrofitProvider);
  }
}
