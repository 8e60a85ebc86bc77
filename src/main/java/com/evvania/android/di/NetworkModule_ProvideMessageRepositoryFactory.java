/*
 * Supplies a MessageRepository from NetworkModule.provideMessageRepository, which needs neither
 * Retrofit nor any other input.
 */
package com.evvania.android.di;

import com.evvania.android.repository.MessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMessageRepositoryFactory
    implements Factory<MessageRepository> {
  private final NetworkModule module;

  public NetworkModule_ProvideMessageRepositoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public MessageRepository get() {
    // Each get() builds a new MessageRepositoryImpl with no arguments; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMessageRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideMessageRepositoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMessageRepositoryFactory(module);
  }
}
