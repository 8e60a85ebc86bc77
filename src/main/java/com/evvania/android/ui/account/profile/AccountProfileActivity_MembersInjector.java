/*
 * Stores the CustomerRepository in AccountProfileActivity's repository field; a null instance
 * throws NullPointerException on the assignment.
 */
package com.evvania.android.ui.account.profile;

import com.evvania.android.repository.CustomerRepository;

public final class AccountProfileActivity_MembersInjector {
  public static void injectRepository(AccountProfileActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
