/*
 * Assigns the supplied RepositoryFactory to the ProductQuickViewBottomSheet's repositoryFactory
 * field, keeping the same reference without checks.
 */
package com.evvania.android.ui.product.quick;

import com.evvania.android.repository.RepositoryFactory;

public final class ProductQuickViewBottomSheet_MembersInjector {
  public static void injectRepositoryFactory(ProductQuickViewBottomSheet instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
