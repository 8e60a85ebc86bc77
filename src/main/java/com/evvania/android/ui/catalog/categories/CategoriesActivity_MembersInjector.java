/*
 * Stores the supplied RepositoryFactory in the activity's repositoryFactory field, replacing any
 * earlier value and accepting null unchecked.
 */
package com.evvania.android.ui.catalog.categories;

import com.evvania.android.repository.RepositoryFactory;

public final class CategoriesActivity_MembersInjector {
  public static void injectRepositoryFactory(CategoriesActivity instance,
                                             RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
