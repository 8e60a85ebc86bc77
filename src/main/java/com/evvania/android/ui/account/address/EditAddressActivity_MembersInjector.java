/*
 * Fills the edit-address activity's repository field. injectMembers asks the provider for an
 * instance on each call and stores it through the static helper, which callers can also use to set
 * a given repository directly.
 */
package com.evvania.android.ui.account.address;

import com.evvania.android.repository.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressActivity_MembersInjector
    implements MembersInjector<EditAddressActivity> {
  @Override
  public void injectMembers(EditAddressActivity instance) {
    injectCustomerRepository(instance, customerRepositoryProvider.get());
  }

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public EditAddressActivity_MembersInjector(
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  public static void injectCustomerRepository(
      EditAddressActivity instance, CustomerRepository customerRepository) {
    // Writes the field directly, so the field must be visible to this package.
    instance.customerRepository = customerRepository;
  }
}
