package com.evvania.android.deeplink;

import com.evvania.android.repository.CartRepository;
import com.evvania.android.repository.CatalogRepository;

import dagger.MembersInjector;

/**
 * Writes the package-private fields directly, so they cannot become private. Both fields stay null
 * until inject runs in onCreate.
 */
public final class DeeplinkActivity_MembersInjector implements MembersInjector<DeeplinkActivity> {
  public static void injectCatalogRepository(DeeplinkActivity instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectCartRepository(DeeplinkActivity instance,
      CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }
}
