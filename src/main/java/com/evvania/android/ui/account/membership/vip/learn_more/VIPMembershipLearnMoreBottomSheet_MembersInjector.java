/*
 * Places the given RepositoryFactory into VIPMembershipLearnMoreBottomSheet's repositoryFactory
 * field by plain assignment; nothing is returned.
 */
package com.evvania.android.ui.account.membership.vip.learn_more;

import com.evvania.android.repository.RepositoryFactory;

public final class VIPMembershipLearnMoreBottomSheet_MembersInjector {
  public static void injectRepositoryFactory(VIPMembershipLearnMoreBottomSheet instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
