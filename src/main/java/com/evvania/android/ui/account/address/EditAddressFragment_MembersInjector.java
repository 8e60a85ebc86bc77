/*
 * Assigns the given RepositoryFactory to the fragment's package-visible repositoryFactory field,
 * which setupViewModel later reads.
 */
package com.evvania.android.ui.account.address;

import com.evvania.android.repository.RepositoryFactory;

@SuppressWarnings("all")
public final class EditAddressFragment_MembersInjector {
  public static void injectRepositoryFactory(EditAddressFragment instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
