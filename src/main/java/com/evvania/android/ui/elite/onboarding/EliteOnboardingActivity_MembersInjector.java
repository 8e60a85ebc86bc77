/*
 * Writes the given RepositoryFactory into the onboarding activity's repositoryFactory field; a
 * second call replaces the first value, and null passes unchecked.
 */
package com.evvania.android.ui.elite.onboarding;

import com.evvania.android.repository.RepositoryFactory;

public final class EliteOnboardingActivity_MembersInjector {
  public static void injectRepositoryFactory(EliteOnboardingActivity instance,
                                             RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
