/*
 * Stores the given RepositoryFactory reference in the SimilarProductsBottomSheet's
 * repositoryFactory field, without any null check or copy.
 */
package com.evvania.android.ui.product.similar;

import com.evvania.android.repository.RepositoryFactory;

public final class SimilarProductsBottomSheet_MembersInjector {
  public static void injectRepositoryFactory(SimilarProductsBottomSheet instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
