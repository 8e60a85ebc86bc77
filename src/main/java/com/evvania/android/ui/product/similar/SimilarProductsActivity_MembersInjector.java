/*
 * Copies the supplied RepositoryFactory straight into the activity's repositoryFactory field, so
 * that field must stay visible within this package.
 */
package com.evvania.android.ui.product.similar;

import com.evvania.android.repository.RepositoryFactory;

public final class SimilarProductsActivity_MembersInjector {
  public static void injectRepositoryFactory(SimilarProductsActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
