/*
 * Injects a RepositoryFactory into ManageMembershipActivity by direct field assignment,
 * overwriting any factory set by an earlier call.
 */
package com.evvania.android.ui.account.membership.manage;

import com.evvania.android.repository.RepositoryFactory;

public final class ManageMembershipActivity_MembersInjector {
  public static void injectRepositoryFactory(ManageMembershipActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
