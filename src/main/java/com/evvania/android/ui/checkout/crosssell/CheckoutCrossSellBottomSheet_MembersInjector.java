/*
 * Writes the supplied RepositoryFactory into the cross-sell bottom sheet's repositoryFactory
 * field; each call replaces the previous value without checks.
 */
package com.evvania.android.ui.checkout.crosssell;

import com.evvania.android.repository.RepositoryFactory;

public final class CheckoutCrossSellBottomSheet_MembersInjector {
  public static void injectRepositoryFactory(CheckoutCrossSellBottomSheet instance,
                                             RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
