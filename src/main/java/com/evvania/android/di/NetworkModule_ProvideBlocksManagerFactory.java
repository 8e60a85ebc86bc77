/*
 * Dagger factory for BlocksManager. Each get() fetches a CatalogRepository from its provider and
 * passes it to NetworkModule.provideBlocksManager. A null return throws through checkNotNull with
 * the message shown. No instance is kept here, so scoping, if any, must be applied elsewhere in
 * the graph.
 */
package com.evvania.android.di;

import com.evvania.android.managers.BlocksManager;
import com.evvania.android.repository.CatalogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBlocksManagerFactory implements Factory<BlocksManager> {
  private final NetworkModule module;

  private final Provider<CatalogRepository> repositoryProvider;

  public NetworkModule_ProvideBlocksManagerFactory(NetworkModule module,
      Provider<CatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlocksManager get() {
    return Preconditions.checkNotNull(
        module.provideBlocksManager(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideBlocksManagerFactory create(NetworkModule module,
      Provider<CatalogRepository> repositoryProvider) {
    return new NetworkModule_ProvideBlocksManagerFactory(module, repositoryProvider);
  }
}
