/*
 * Stores the given RepositoryFactory reference in the OffersActivity's repositoryFactory field,
 * with no null check or copy.
 */
package com.evvania.android.ui.offer.list;

import com.evvania.android.repository.RepositoryFactory;

public final class OffersActivity_MembersInjector {
  public static void injectRepositoryFactory(OffersActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
