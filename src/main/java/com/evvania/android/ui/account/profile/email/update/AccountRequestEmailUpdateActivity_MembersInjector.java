/*
 * Puts the given CustomerRepository into AccountRequestEmailUpdateActivity's repository field; a
 * null instance makes the assignment throw NullPointerException.
 */
package com.evvania.android.ui.account.profile.email.update;

import com.evvania.android.repository.CustomerRepository;

public final class AccountRequestEmailUpdateActivity_MembersInjector {
  public static void injectRepository(AccountRequestEmailUpdateActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
