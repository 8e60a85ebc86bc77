/*
 * Copies the supplied RepositoryFactory straight into the activity's repositoryFactory field, so
 * that field must stay visible within this package.
 */
package com.evvania.android.ui.catalog.categories;

import com.evvania.android.repository.RepositoryFactory;

public final class CategoriesNavigationActivity_MembersInjector {
  public static void injectRepositoryFactory(CategoriesNavigationActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
