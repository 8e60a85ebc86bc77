/*
 * Sets FiltersActivity's injected repository field. injectMembers takes one instance from the
 * provider on each call and assigns it directly to the field.
 */
package com.evvania.android.ui.shop.category.filters;

import com.evvania.android.repository.CatalogRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FiltersActivity_MembersInjector implements MembersInjector<FiltersActivity> {
  private final Provider<CatalogRepository> repositoryProvider;

  public FiltersActivity_MembersInjector(Provider<CatalogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(FiltersActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FiltersActivity instance, CatalogRepository repository) {
    instance.repository = repository;
  }
}
