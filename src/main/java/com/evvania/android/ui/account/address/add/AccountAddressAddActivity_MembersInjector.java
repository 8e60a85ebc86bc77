/*
 * Copies the passed RepositoryFactory into the instance's repositoryFactory field; there is no
 * null check, so a null argument is stored as given.
 */
package com.evvania.android.ui.account.address.add;

import com.evvania.android.repository.RepositoryFactory;

public final class AccountAddressAddActivity_MembersInjector {
  public static void injectRepositoryFactory(AccountAddressAddActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
