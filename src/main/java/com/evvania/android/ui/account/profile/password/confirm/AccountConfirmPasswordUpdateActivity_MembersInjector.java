/*
 * Assigns a CustomerRepository to AccountConfirmPasswordUpdateActivity through its repository
 * field, which must stay visible to this package for the write.
 */
package com.evvania.android.ui.account.profile.password.confirm;

import com.evvania.android.repository.CustomerRepository;

public final class AccountConfirmPasswordUpdateActivity_MembersInjector {
  public static void injectRepository(AccountConfirmPasswordUpdateActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
