/*
 * Copies the supplied RepositoryFactory straight into the bottom sheet's repositoryFactory field,
 * so that field must stay visible within this package.
 */
package com.evvania.android.ui.foryou.onboarding;

import com.evvania.android.repository.RepositoryFactory;

public final class ForYouOnboardingBottomSheet_MembersInjector {
  public static void injectRepositoryFactory(ForYouOnboardingBottomSheet instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
