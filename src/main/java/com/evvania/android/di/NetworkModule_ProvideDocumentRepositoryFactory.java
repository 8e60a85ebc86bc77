/*
 * Supplies a DocumentRepository from NetworkModule.provideDocumentRepository, given the Retrofit
 * from its provider.
 */
package com.evvania.android.di;

import com.evvania.android.repository.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDocumentRepositoryFactory
    implements Factory<DocumentRepository> {
  private final NetworkModule module;

  /**
   * Retrofit is the only injected input; the module reads FirebaseProvider itself, so no provider
   * for it is held here.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDocumentRepositoryFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentRepository get() {
    // Each get() rereads the eligible document domains through the module and builds a new
    // repository; null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDocumentRepository(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideDocumentRepositoryFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDocumentRepositoryFactory(module, retrofitProvider);
  }
}
