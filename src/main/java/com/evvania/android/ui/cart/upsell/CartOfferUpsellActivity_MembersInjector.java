/*
 * Stores the given RepositoryFactory in CartOfferUpsellActivity's repositoryFactory field; a
 * repeated call overwrites the earlier factory.
 */
package com.evvania.android.ui.cart.upsell;

import com.evvania.android.repository.RepositoryFactory;

public final class CartOfferUpsellActivity_MembersInjector {
  public static void injectRepositoryFactory(CartOfferUpsellActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
