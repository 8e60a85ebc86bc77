/*
 * Writes the RepositoryFactory into AccountValidationActivity's repositoryFactory field, which
 * must be set before the activity uses it.
 */
package com.evvania.android.ui.account.validation;

import com.evvania.android.repository.RepositoryFactory;

public final class AccountValidationActivity_MembersInjector {
  public static void injectRepositoryFactory(AccountValidationActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
