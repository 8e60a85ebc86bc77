/*
 * Stores the supplied RepositoryFactory on the AuthorizationActivity instance by plain assignment;
 * nothing about the factory is checked.
 */
package com.evvania.android.ui.account.auth;

import com.evvania.android.repository.RepositoryFactory;

public final class AuthorizationActivity_MembersInjector {
  public static void injectRepositoryFactory(AuthorizationActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
