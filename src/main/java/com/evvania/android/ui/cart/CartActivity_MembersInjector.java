/*
 * Static setters that place a repository factory and a cross-sell manager into a CartActivity;
 * each call overwrites its field, and the two can be called in either order.
 */
package com.evvania.android.ui.cart;

import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.managers.crosssell.CrossSellManager;

/**
 * Writes the fields directly, so CartActivity must leave them non-private.
 */
public final class CartActivity_MembersInjector {
  public static void injectRepositoryFactory(CartActivity instance, RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }

  public static void injectCrossSellManager(CartActivity instance, CrossSellManager crossSellManager) {
    instance.crossSellManager = crossSellManager;
  }
}
