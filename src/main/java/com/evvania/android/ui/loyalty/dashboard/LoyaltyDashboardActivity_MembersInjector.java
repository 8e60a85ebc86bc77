package com.evvania.android.ui.loyalty.dashboard;

import com.evvania.android.repository.RepositoryFactory;

public final class LoyaltyDashboardActivity_MembersInjector {
  /**
   * Assigns the field directly with no null check; keep it non-private.
   */
  public static void injectRepository(LoyaltyDashboardActivity instance,
                                      RepositoryFactory repository) {
    instance.repository = repository;
  }
}
