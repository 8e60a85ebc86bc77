package com.evvania.android.ui.loyalty.missions.dashboard;

import com.evvania.android.repository.RepositoryFactory;

public final class LoyaltyMissionsActivity_MembersInjector {
  /**
   * Stores the factory as given; null is not rejected here.
   */
  public static void injectRepository(LoyaltyMissionsActivity instance,
                                      RepositoryFactory repository) {
    instance.repository = repository;
  }
}
