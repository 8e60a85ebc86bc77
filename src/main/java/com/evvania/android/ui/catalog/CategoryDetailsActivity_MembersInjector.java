/*
 * Sets CategoryDetailsActivity's repositoryFactory field to the passed factory by direct
 * assignment, without checking the value.
 */
package com.evvania.android.ui.catalog;

import com.evvania.android.repository.RepositoryFactory;

public final class CategoryDetailsActivity_MembersInjector {
  public static void injectRepositoryFactory(CategoryDetailsActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
