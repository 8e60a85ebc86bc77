/*
 * Assigns the supplied RepositoryFactory to the ProductDetailsActivity's repositoryFactory field,
 * keeping the same reference without any check.
 */
package com.evvania.android.ui.product.details;

import com.evvania.android.repository.RepositoryFactory;

public final class ProductDetailsActivity_MembersInjector {
  public static void injectRepositoryFactory(ProductDetailsActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
