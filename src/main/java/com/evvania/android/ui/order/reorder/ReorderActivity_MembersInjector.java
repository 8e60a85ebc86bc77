/*
 * Stores the given RepositoryFactory reference in the ReorderActivity's repositoryFactory field,
 * with no null check or copy.
 */
package com.evvania.android.ui.order.reorder;

import com.evvania.android.repository.RepositoryFactory;

public final class ReorderActivity_MembersInjector {
  public static void injectRepositoryFactory(ReorderActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
