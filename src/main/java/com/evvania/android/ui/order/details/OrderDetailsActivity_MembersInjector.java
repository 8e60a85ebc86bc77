/*
 * Puts the given RepositoryFactory into the OrderDetailsActivity's repository field, storing the
 * reference without checks.
 */
package com.evvania.android.ui.order.details;

import com.evvania.android.repository.RepositoryFactory;

public final class OrderDetailsActivity_MembersInjector {
  public static void injectRepository(OrderDetailsActivity instance,
      RepositoryFactory repository) {
    instance.repository = repository;
  }
}
