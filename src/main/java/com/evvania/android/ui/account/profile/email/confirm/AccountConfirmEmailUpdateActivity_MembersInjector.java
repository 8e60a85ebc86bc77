/*
 * Hands AccountConfirmEmailUpdateActivity its CustomerRepository by writing the repository field
 * directly, replacing any value held before.
 */
package com.evvania.android.ui.account.profile.email.confirm;

import com.evvania.android.repository.CustomerRepository;

public final class AccountConfirmEmailUpdateActivity_MembersInjector {
  public static void injectRepository(AccountConfirmEmailUpdateActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
