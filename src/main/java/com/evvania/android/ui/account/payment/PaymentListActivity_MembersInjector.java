/*
 * Sets the injected checkoutRepository field of PaymentListActivity with Dagger's MembersInjector,
 * taking the value from a provider. create and the constructor only store the provider. The static
 * injectCheckoutRepository assigns a given repository directly.
 */
package com.evvania.android.ui.account.payment;

import com.evvania.android.repository.CheckoutRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentListActivity_MembersInjector implements MembersInjector<PaymentListActivity> {
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public PaymentListActivity_MembersInjector(Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  public static MembersInjector<PaymentListActivity> create(Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new PaymentListActivity_MembersInjector(checkoutRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentListActivity instance) {
    // A new provider.get() runs on each call; whether it returns the same instance depends on the
    // provider.
    injectCheckoutRepository(instance, checkoutRepositoryProvider.get());
  }

  public static void injectCheckoutRepository(PaymentListActivity instance,
      CheckoutRepository checkoutRepository) {
    // This direct assignment works because the field is package-visible and both classes share one
    // package.
    instance.checkoutRepository = checkoutRepository;
  }
}
