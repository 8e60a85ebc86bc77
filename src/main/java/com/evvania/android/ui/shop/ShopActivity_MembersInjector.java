/*
 * Stores the given RepositoryFactory in the ShopActivity's repositoryFactory field, unchecked and
 * uncopied.
 */
package com.evvania.android.ui.shop;

import com.evvania.android.repository.RepositoryFactory;

public final class ShopActivity_MembersInjector {
  public static void injectRepositoryFactory(ShopActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
