/*
 * Static setters that hand a CheckoutSummaryActivity its repository factory and cross-sell
 * manager, one field per method.
 */
package com.evvania.android.ui.checkout.summary;

import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.managers.crosssell.CrossSellManager;

/**
 * Writes the fields directly, so CheckoutSummaryActivity must leave them non-private.
 */
public final class CheckoutSummaryActivity_MembersInjector {
  /**
   * Each call overwrites whatever the field held and stores the argument as given, null included.
   */
  public static void injectRepositoryFactory(CheckoutSummaryActivity instance, RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }

  public static void injectCrossSellManager(CheckoutSummaryActivity instance, CrossSellManager crossSellManager) {
    instance.crossSellManager = crossSellManager;
  }
}
