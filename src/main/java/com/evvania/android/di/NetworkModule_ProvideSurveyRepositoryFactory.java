/*
 * Supplies a SurveyRepository on each get by pulling Retrofit from the stored provider and passing
 * it to NetworkModule.provideSurveyRepository; a null return throws NullPointerException with the
 * fixed message. Building the factory, directly or through create, requests nothing, so any
 * Retrofit failure appears only when get runs.
 */
package com.evvania.android.di;

import com.evvania.android.repository.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSurveyRepositoryFactory implements Factory<SurveyRepository> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSurveyRepositoryFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurveyRepository get() {
    return Preconditions.checkNotNull(module.provideSurveyRepository(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideSurveyRepositoryFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSurveyRepositoryFactory(module, retrofitProvider);
  }
}
