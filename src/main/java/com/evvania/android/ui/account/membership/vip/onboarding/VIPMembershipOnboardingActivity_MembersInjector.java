/*
 * Gives VIPMembershipOnboardingActivity its CustomerRepository by assigning the repository field,
 * replacing whatever value it held before.
 */
package com.evvania.android.ui.account.membership.vip.onboarding;

import com.evvania.android.repository.CustomerRepository;

public final class VIPMembershipOnboardingActivity_MembersInjector {
  public static void injectRepository(VIPMembershipOnboardingActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
