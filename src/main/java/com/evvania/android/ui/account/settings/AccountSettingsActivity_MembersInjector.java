package com.evvania.android.ui.account.settings;

import com.evvania.android.repository.RepositoryFactory;

/**
 * Writes the field directly, so AccountSettingsActivity must leave it non-private.
 */
public final class AccountSettingsActivity_MembersInjector {
  public static void injectRepositoryFactory(AccountSettingsActivity instance, RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
