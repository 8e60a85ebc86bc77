/*
 * Writes the given RepositoryFactory into the star products activity's repositoryFactory field,
 * replacing any earlier value; null is accepted without any check.
 */
package com.evvania.android.ui.elite.starproducts;

import com.evvania.android.repository.RepositoryFactory;

public final class EliteStarProductsActivity_MembersInjector {
  public static void injectRepositoryFactory(EliteStarProductsActivity instance,
                                             RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
