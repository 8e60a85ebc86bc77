/*
 * Stores the given RepositoryFactory in the ProductCollectionActivity's repositoryFactory field,
 * keeping the same reference without any check.
 */
package com.evvania.android.ui.product.collection;

import com.evvania.android.repository.RepositoryFactory;

public final class ProductCollectionActivity_MembersInjector {
  public static void injectRepositoryFactory(ProductCollectionActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
