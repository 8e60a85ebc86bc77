/*
 * Assigns the given CustomerRepository to AccountBirthdayBottomSheet's repository field, making it
 * available to that sheet's code.
 */
package com.evvania.android.ui.account.profile.birthday;

import com.evvania.android.repository.CustomerRepository;

public final class AccountBirthdayBottomSheet_MembersInjector {
  public static void injectRepository(AccountBirthdayBottomSheet instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
