/*
 * Dagger factory that supplies an inbox messages repository by passing a Retrofit instance from
 * its provider to the module's provide method.
 */
package com.evvania.android.di;

import com.evvania.android.repository.InboxMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRichInboxRepositoryFactory implements Factory<InboxMessagesRepository> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRichInboxRepositoryFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InboxMessagesRepository get() {
    // Each call asks the provider and module again, with no caching here; a null result throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideRichInboxRepository(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static NetworkModule_ProvideRichInboxRepositoryFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRichInboxRepositoryFactory(module, retrofitProvider);
  }
}
