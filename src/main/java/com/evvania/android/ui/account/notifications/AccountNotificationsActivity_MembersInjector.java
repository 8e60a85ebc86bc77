/*
 * Assigns a CustomerRepository to AccountNotificationsActivity's repository field; call it before
 * the activity uses that repository.
 */
package com.evvania.android.ui.account.notifications;

import com.evvania.android.repository.CustomerRepository;

public final class AccountNotificationsActivity_MembersInjector {
  public static void injectRepository(AccountNotificationsActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
