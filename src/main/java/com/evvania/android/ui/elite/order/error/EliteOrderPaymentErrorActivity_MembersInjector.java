/*
 * Stores the supplied RepositoryFactory in the payment error activity's repositoryFactory field,
 * replacing any earlier value; null is accepted without any check.
 */
package com.evvania.android.ui.elite.order.error;

import com.evvania.android.repository.RepositoryFactory;

public final class EliteOrderPaymentErrorActivity_MembersInjector {
  public static void injectRepositoryFactory(EliteOrderPaymentErrorActivity instance,
                                             RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
