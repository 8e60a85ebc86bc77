/*
 * Gives RewardsAndStoreCreditActivity its CustomerRepository through the repository field; calling
 * again replaces the stored reference.
 */
package com.evvania.android.ui.account.rewards;

import com.evvania.android.repository.CustomerRepository;

public final class RewardsAndStoreCreditActivity_MembersInjector {
  public static void injectRepository(RewardsAndStoreCreditActivity instance,
      CustomerRepository repository) {
    instance.repository = repository;
  }
}
