/*
 * Assigns the supplied RepositoryFactory to the checkout activity's repositoryFactory field,
 * replacing any earlier value and accepting null without checks.
 */
package com.evvania.android.ui.elite.checkout;

import com.evvania.android.repository.RepositoryFactory;

public final class EliteCheckoutActivity_MembersInjector {
  public static void injectRepositoryFactory(EliteCheckoutActivity instance,
                                             RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
