/*
 * Places the supplied RepositoryFactory in the preview activity's repositoryFactory field; a
 * second call replaces the first value, and null is accepted.
 */
package com.evvania.android.ui.catalog.recommendations;

import com.evvania.android.repository.RepositoryFactory;

public final class RecommendationsPreviewActivity_MembersInjector {
  public static void injectRepositoryFactory(RecommendationsPreviewActivity instance,
                                             RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
