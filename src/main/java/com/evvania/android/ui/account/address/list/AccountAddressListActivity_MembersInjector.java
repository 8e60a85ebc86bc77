/*
 * Writes the given RepositoryFactory into AccountAddressListActivity's field named repository,
 * which holds a factory despite its name.
 */
package com.evvania.android.ui.account.address.list;

import com.evvania.android.repository.RepositoryFactory;

public final class AccountAddressListActivity_MembersInjector {
  public static void injectRepository(AccountAddressListActivity instance,
      RepositoryFactory repository) {
    instance.repository = repository;
  }
}
