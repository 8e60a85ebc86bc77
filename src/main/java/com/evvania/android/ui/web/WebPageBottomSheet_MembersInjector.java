/*
 * Dependency-injection helper that writes the given repository factory straight into a
 * WebPageBottomSheet's field.
 */
package com.evvania.android.ui.web;

import com.evvania.android.repository.RepositoryFactory;

public final class WebPageBottomSheet_MembersInjector {
  public static void injectRepositoryFactory(WebPageBottomSheet instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
