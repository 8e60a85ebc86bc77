/*
 * Dagger member-injection helpers that write DeeplinkActivity's package-private dependency fields
 * directly. The fields must not be private, because these static methods assign them.
 */
package com.evvania.android.deeplink;

import com.evvania.android.repository.CartRepository;
import com.evvania.android.repository.RepositoryFactory;

import dagger.MembersInjector;

public final class DeeplinkActivity_MembersInjector {
  public static void injectRepositoryFactory(DeeplinkActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }

  public static void injectCartRepository(DeeplinkActivity instance,
      CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }
}
