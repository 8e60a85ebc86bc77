/*
 * Assigns the given RepositoryFactory to the activity's package-visible repositoryFactory field;
 * this class only performs that single assignment.
 */
package com.evvania.android.ui.catalog;

import com.evvania.android.repository.RepositoryFactory;

@SuppressWarnings("all")
public final class CategoriesActivity_MembersInjector {
  public static void injectRepositoryFactory(CategoriesActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
