/*
 * Sets the SMS opt-in bottom sheet's repository field to the given CustomerRepository, storing the
 * reference itself without checking it.
 */
package com.evvania.android.ui.account.notifications.sms;

import com.evvania.android.repository.CustomerRepository;

public final class AccountNotificationsSmsOptinBottomSheet_MembersInjector {
  public static void injectRepository(AccountNotificationsSmsOptinBottomSheet instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
