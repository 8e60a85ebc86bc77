/*
 * Sets AccountDeleteActivity's repository field to the supplied CustomerRepository; the static
 * method keeps no state of its own.
 */
package com.evvania.android.ui.account.profile.data.delete;

import com.evvania.android.repository.CustomerRepository;

public final class AccountDeleteActivity_MembersInjector {
  public static void injectRepository(AccountDeleteActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
