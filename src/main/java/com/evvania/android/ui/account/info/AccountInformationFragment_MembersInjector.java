/*
 * Sets the fragment's package-visible repository field, which its view model is later initialized
 * with.
 */
package com.evvania.android.ui.account.info;

import com.evvania.android.repository.CustomerRepository;

public final class AccountInformationFragment_MembersInjector {
  public static void injectRepository(
      AccountInformationFragment instance, CustomerRepository repository) {
    instance.repository = repository;
  }
}
