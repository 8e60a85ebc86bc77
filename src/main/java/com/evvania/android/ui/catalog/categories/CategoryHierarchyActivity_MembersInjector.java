/*
 * Writes the given RepositoryFactory into the hierarchy activity's repositoryFactory field, so the
 * activity reads whatever was last passed here.
 */
package com.evvania.android.ui.catalog.categories;

import com.evvania.android.repository.RepositoryFactory;

public final class CategoryHierarchyActivity_MembersInjector {
  public static void injectRepositoryFactory(CategoryHierarchyActivity instance,
                                             RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
