/*
 * Stores the given RepositoryFactory in the list fragment's repositoryFactory field; each call
 * replaces the previous value and null is accepted unchecked.
 */
package com.evvania.android.ui.elite.box;

import com.evvania.android.repository.RepositoryFactory;

public final class EliteListFragment_MembersInjector {
  public static void injectRepositoryFactory(EliteListFragment instance,
                                             RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
