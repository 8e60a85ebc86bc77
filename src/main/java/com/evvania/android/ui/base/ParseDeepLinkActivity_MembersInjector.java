/*
 * Two static setters that place the catalog and cart repositories into ParseDeepLinkActivity's
 * package-visible fields. Each assigns one field and does no null check.
 */
package com.evvania.android.ui.base;

import com.evvania.android.repository.CartRepository;
import com.evvania.android.repository.CatalogRepository;

import dagger.MembersInjector;

public final class ParseDeepLinkActivity_MembersInjector {
  public static void injectCatalogRepository(ParseDeepLinkActivity instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectCartRepository(ParseDeepLinkActivity instance,
      CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }
}
