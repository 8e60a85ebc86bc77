/*
 * Stores the given RepositoryFactory reference in the EmptyStateRecommendationFragment's
 * repositoryFactory field, with no null check or copy.
 */
package com.evvania.android.ui.recommendation;

import com.evvania.android.repository.RepositoryFactory;

public final class EmptyStateRecommendationFragment_MembersInjector {
  public static void injectRepositoryFactory(EmptyStateRecommendationFragment instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
