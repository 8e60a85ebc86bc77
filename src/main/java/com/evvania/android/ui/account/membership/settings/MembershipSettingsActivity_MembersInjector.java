/*
 * Sets MembershipSettingsActivity's repository field to the given CustomerRepository; a repeated
 * call replaces the earlier value.
 */
package com.evvania.android.ui.account.membership.settings;

import com.evvania.android.repository.CustomerRepository;

public final class MembershipSettingsActivity_MembersInjector {
  public static void injectRepository(MembershipSettingsActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
