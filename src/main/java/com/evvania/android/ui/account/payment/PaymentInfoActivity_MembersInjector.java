/*
 * Assigns the given RepositoryFactory to the activity's package-visible repositoryFactory field;
 * this class only performs that single assignment.
 */
package com.evvania.android.ui.account.payment;

import com.evvania.android.repository.RepositoryFactory;

@SuppressWarnings("all")
public final class PaymentInfoActivity_MembersInjector {
  public static void injectRepositoryFactory(PaymentInfoActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
