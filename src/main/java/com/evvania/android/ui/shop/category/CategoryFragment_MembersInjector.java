package com.evvania.android.ui.shop.category;

import com.evvania.android.managers.BlocksManager;
import com.evvania.android.repository.RepositoryFactory;

import dagger.MembersInjector;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  public static void injectRepository(CategoryFragment instance, RepositoryFactory repository) {
    instance.repository = repository;
  }

  public static void injectBlocksManager(CategoryFragment instance, BlocksManager blocksManager) {
    instance.blocksManager = blocksManager;
  }
}
