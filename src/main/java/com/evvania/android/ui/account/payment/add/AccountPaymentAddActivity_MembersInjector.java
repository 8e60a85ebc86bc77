/*
 * Writes the given RepositoryFactory into AccountPaymentAddActivity's repositoryFactory field,
 * which must be set before the activity reads it.
 */
package com.evvania.android.ui.account.payment.add;

import com.evvania.android.repository.RepositoryFactory;

public final class AccountPaymentAddActivity_MembersInjector {
  public static void injectRepositoryFactory(AccountPaymentAddActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
