package com.evvania.android.ui.shop.category.filters;

import com.evvania.android.repository.CatalogRepository;

import dagger.MembersInjector;

public final class FiltersActivity_MembersInjector implements MembersInjector<FiltersActivity> {

  public static void injectRepository(FiltersActivity instance, CatalogRepository repository) {
    instance.repository = repository;
  }
}
