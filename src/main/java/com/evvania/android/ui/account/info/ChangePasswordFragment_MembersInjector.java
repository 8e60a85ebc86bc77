/*
 * Sets the fragment's package-visible repository field, which setupViewModel then passes to the
 * view model.
 */
package com.evvania.android.ui.account.info;

import com.evvania.android.repository.CustomerRepository;

public final class ChangePasswordFragment_MembersInjector {
  public static void injectRepository(
      ChangePasswordFragment instance, CustomerRepository repository) {
    instance.repository = repository;
  }
}
