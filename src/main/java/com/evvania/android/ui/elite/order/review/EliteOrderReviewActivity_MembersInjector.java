/*
 * Writes the supplied RepositoryFactory into the order review activity's repositoryFactory field;
 * each call replaces the previous value, and null passes unchecked.
 */
package com.evvania.android.ui.elite.order.review;

import com.evvania.android.repository.RepositoryFactory;

public final class EliteOrderReviewActivity_MembersInjector {
  public static void injectRepositoryFactory(EliteOrderReviewActivity instance,
                                             RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
