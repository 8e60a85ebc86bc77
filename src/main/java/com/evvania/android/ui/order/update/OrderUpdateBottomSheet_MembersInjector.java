/*
 * Assigns the supplied RepositoryFactory to the OrderUpdateBottomSheet's repositoryFactory field,
 * keeping the same reference without any check.
 */
package com.evvania.android.ui.order.update;

import com.evvania.android.repository.RepositoryFactory;

public final class OrderUpdateBottomSheet_MembersInjector {
  public static void injectRepositoryFactory(OrderUpdateBottomSheet instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
