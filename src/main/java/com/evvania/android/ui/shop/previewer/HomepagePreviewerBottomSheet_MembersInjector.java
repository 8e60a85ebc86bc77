/*
 * Assigns the supplied RepositoryFactory to the HomepagePreviewerBottomSheet's repositoryFactory
 * field, keeping the same reference without checks.
 */
package com.evvania.android.ui.shop.previewer;

import com.evvania.android.repository.RepositoryFactory;

public final class HomepagePreviewerBottomSheet_MembersInjector {
  public static void injectRepositoryFactory(HomepagePreviewerBottomSheet instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
