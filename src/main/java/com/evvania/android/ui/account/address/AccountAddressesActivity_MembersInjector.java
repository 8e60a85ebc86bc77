/*
 * Assigns the given RepositoryFactory to the activity's repository field, which must be
 * package-visible for this assignment to compile.
 */
package com.evvania.android.ui.account.address;

import com.evvania.android.repository.RepositoryFactory;

@SuppressWarnings("all")
public final class AccountAddressesActivity_MembersInjector {
  public static void injectRepository(AccountAddressesActivity instance,
      RepositoryFactory repository) {
    instance.repository = repository;
  }
}
