/*
 * Assigns the given RepositoryFactory to the fragment's repository field, replacing any earlier
 * value without checks.
 */
package com.evvania.android.ui.catalog.category;

import com.evvania.android.repository.RepositoryFactory;

public final class CategoryFragment_MembersInjector {
  public static void injectRepository(CategoryFragment instance, RepositoryFactory repository) {
    instance.repository = repository;
  }
}
