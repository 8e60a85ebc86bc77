/*
 * Hands CancelMembershipActivity its CustomerRepository by writing the repository field directly,
 * so that field must stay non-private.
 */
package com.evvania.android.ui.account.membership.unsubscription;

import com.evvania.android.repository.CustomerRepository;

public final class CancelMembershipActivity_MembersInjector {
  public static void injectRepository(CancelMembershipActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
