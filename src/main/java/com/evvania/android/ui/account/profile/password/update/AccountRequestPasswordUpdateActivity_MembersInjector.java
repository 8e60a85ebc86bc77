/*
 * Stores the passed CustomerRepository in AccountRequestPasswordUpdateActivity's repository field;
 * nothing else is touched and nothing is returned.
 */
package com.evvania.android.ui.account.profile.password.update;

import com.evvania.android.repository.CustomerRepository;

public final class AccountRequestPasswordUpdateActivity_MembersInjector {
  public static void injectRepository(AccountRequestPasswordUpdateActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
