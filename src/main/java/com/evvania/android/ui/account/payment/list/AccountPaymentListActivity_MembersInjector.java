/*
 * Supplies AccountPaymentListActivity with a RepositoryFactory by direct field assignment, so a
 * later call overwrites the earlier factory.
 */
package com.evvania.android.ui.account.payment.list;

import com.evvania.android.repository.RepositoryFactory;

public final class AccountPaymentListActivity_MembersInjector {
  public static void injectRepositoryFactory(AccountPaymentListActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
