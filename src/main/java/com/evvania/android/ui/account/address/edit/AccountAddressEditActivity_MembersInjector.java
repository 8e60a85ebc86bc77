/*
 * Sets AccountAddressEditActivity's repositoryFactory field to the given factory; it must run
 * before the activity reads that field.
 */
package com.evvania.android.ui.account.address.edit;

import com.evvania.android.repository.RepositoryFactory;

public final class AccountAddressEditActivity_MembersInjector {
  public static void injectRepositoryFactory(AccountAddressEditActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
