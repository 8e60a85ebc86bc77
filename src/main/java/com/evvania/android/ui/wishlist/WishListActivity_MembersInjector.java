/*
 * Injects a CatalogRepository into a WishListActivity: create wraps a provider, and each
 * injectMembers call takes an instance from that provider and hands it to the static
 * injectRepository, which assigns the activity's repository field directly.
 */
package com.evvania.android.ui.wishlist;

import com.evvania.android.repository.CatalogRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WishListActivity_MembersInjector implements MembersInjector<WishListActivity> {
  private final Provider<CatalogRepository> repositoryProvider;

  public WishListActivity_MembersInjector(Provider<CatalogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(WishListActivity instance) {
    // Calls get() again on every injection, so whether two activities share one repository is up
    // to the provider behind it.
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<WishListActivity> create(Provider<CatalogRepository> repositoryProvider) {
    return new WishListActivity_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(WishListActivity instance, CatalogRepository repository) {
    instance.repository = repository;
  }
}
