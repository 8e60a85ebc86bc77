/*
 * Assigns the supplied RepositoryFactory to the BuyAgainFragment's repositoryFactory field as is,
 * without any null check.
 */
package com.evvania.android.ui.order.buyagain;

import com.evvania.android.repository.RepositoryFactory;

public final class BuyAgainFragment_MembersInjector {
  public static void injectRepositoryFactory(BuyAgainFragment instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
