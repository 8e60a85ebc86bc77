/*
 * Assigns the supplied RepositoryFactory to the SearchActivity's repositoryFactory field as is,
 * without any null check.
 */
package com.evvania.android.ui.search;

import com.evvania.android.repository.RepositoryFactory;

public final class SearchActivity_MembersInjector {
  public static void injectRepositoryFactory(SearchActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
