package com.evvania.android.ui.loyalty.points;

import com.evvania.android.repository.RepositoryFactory;

public final class LoyaltyPointsActivity_MembersInjector {
  /**
   * Plain field write; the field must stay visible within this package.
   */
  public static void injectRepository(LoyaltyPointsActivity instance,
                                      RepositoryFactory repository) {
    instance.repository = repository;
  }
}
