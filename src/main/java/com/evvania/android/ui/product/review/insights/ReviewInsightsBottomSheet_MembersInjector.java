/*
 * Puts the given RepositoryFactory into the ReviewInsightsBottomSheet's repository field, storing
 * the reference without checks.
 */
package com.evvania.android.ui.product.review.insights;

import com.evvania.android.repository.RepositoryFactory;

public final class ReviewInsightsBottomSheet_MembersInjector {
  public static void injectRepository(ReviewInsightsBottomSheet instance,
      RepositoryFactory repository) {
    instance.repository = repository;
  }
}
