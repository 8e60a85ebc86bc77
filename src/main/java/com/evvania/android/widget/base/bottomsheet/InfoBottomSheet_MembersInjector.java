package com.evvania.android.widget.base.bottomsheet;

import com.evvania.android.repository.RepositoryFactory;

/**
 * Writes the field directly, so InfoBottomSheet must leave it non-private.
 */
public final class InfoBottomSheet_MembersInjector {
  public static void injectRepositoryFactory(InfoBottomSheet instance, RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
