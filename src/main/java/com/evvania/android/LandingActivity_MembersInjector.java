package com.evvania.android;

import com.evvania.android.repository.RepositoryFactory;

/**
 * Writes the field directly, so LandingActivity must leave it non-private.
 */
public final class LandingActivity_MembersInjector {
  public static void injectRepositoryFactory(LandingActivity instance, RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
