/*
 * Sets ShowroomFragment's two repository fields for Dagger. It holds one provider per injected
 * field. On injectMembers it asks each provider for a value and writes it into the fragment's
 * package-visible field.
 */
package com.evvania.android.ui.shop.showroom;

import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowroomFragment_MembersInjector implements MembersInjector<ShowroomFragment> {
  private final Provider<CatalogRepository> catalogRepositoryProvider;
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public ShowroomFragment_MembersInjector(Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public void injectMembers(ShowroomFragment instance) {
    // Fields are set in declaration order. The static helpers let a component assign a single
    // field without building this injector.
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectCustomerRepository(instance, customerRepositoryProvider.get());
  }

  public static void injectCatalogRepository(ShowroomFragment instance,
      CatalogRepository catalogRepository) {
    // Writes the field directly, so the field in ShowroomFragment must not be private.
    instance.catalogRepository = catalogRepository;
  }

  public static void injectCustomerRepository(ShowroomFragment instance,
      CustomerRepository customerRepository) {
    instance.customerRepository = customerRepository;
  }
}
