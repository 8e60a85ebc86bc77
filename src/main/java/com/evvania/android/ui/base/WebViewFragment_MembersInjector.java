/*
 * Fills two fields of a WebViewFragment, its RepositoryFactory and a java.net.CookieManager,
 * through separate static setters that may run in either order.
 */
package com.evvania.android.ui.base;

import com.evvania.android.repository.RepositoryFactory;

import java.net.CookieManager;

public final class WebViewFragment_MembersInjector {
  public static void injectRepositoryFactory(WebViewFragment instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }

  public static void injectCookieManager(WebViewFragment instance, CookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }
}
