/*
 * Dependency-injection helper that writes the given repository factory straight into a
 * WishListFragment's field.
 */
package com.evvania.android.ui.wishlist;

import com.evvania.android.repository.RepositoryFactory;

public final class WishListFragment_MembersInjector {
  public static void injectRepositoryFactory(WishListFragment instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
