/*
 * Fills CategoryFragment's two injected fields. injectMembers takes a value from each Provider and
 * assigns it through the static setters, the repository first and then the blocks manager. The
 * static setters write the fields directly, so those fields must remain visible within the
 * package.
 */
package com.evvania.android.ui.shop.category;

import com.evvania.android.managers.BlocksManager;
import com.evvania.android.repository.RepositoryFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<RepositoryFactory> repositoryProvider;

  private final Provider<BlocksManager> blocksManagerProvider;

  public CategoryFragment_MembersInjector(Provider<RepositoryFactory> repositoryProvider,
      Provider<BlocksManager> blocksManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.blocksManagerProvider = blocksManagerProvider;
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // Provider.get is called on each injection, so whether instances are shared depends on how
    // each provider is scoped.
    injectRepository(instance, repositoryProvider.get());
    injectBlocksManager(instance, blocksManagerProvider.get());
  }

  public static void injectRepository(CategoryFragment instance, RepositoryFactory repository) {
    instance.repository = repository;
  }

  public static void injectBlocksManager(CategoryFragment instance, BlocksManager blocksManager) {
    instance.blocksManager = blocksManager;
  }
}
