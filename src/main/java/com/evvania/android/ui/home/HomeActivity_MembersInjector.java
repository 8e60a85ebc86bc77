/*
 * Fills the five injected fields of a HomeActivity from Dagger providers. The constructor keeps
 * one provider per field. Each call to injectMembers asks every provider for a value and hands it
 * to the matching static setter, and the setters can also be called one at a time. The fields are
 * written directly, so they must stay visible to this package.
 */
package com.evvania.android.ui.home;

import com.evvania.android.repository.CartRepository;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.repository.InboxMessagesRepository;
import com.evvania.android.widget.promobar.PromoBarWidgetDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * These are held as providers rather than values, so each injection takes whatever the provider
   * returns at that moment.
   */
  private final Provider<PromoBarWidgetDecorator> promoBarWidgetDecoratorProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider;

  public HomeActivity_MembersInjector(Provider<PromoBarWidgetDecorator> promoBarWidgetDecoratorProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider) {
    this.promoBarWidgetDecoratorProvider = promoBarWidgetDecoratorProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.inboxMessagesRepositoryProvider = inboxMessagesRepositoryProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Fields are set in this fixed order. A provider that throws leaves the fields after it unset.
    injectPromoBarWidgetDecorator(instance, promoBarWidgetDecoratorProvider.get());
    injectCustomerRepository(instance, customerRepositoryProvider.get());
    injectCartRepository(instance, cartRepositoryProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectInboxMessagesRepository(instance, inboxMessagesRepositoryProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null argument is stored as it is.
   */
  public static void injectPromoBarWidgetDecorator(HomeActivity instance,
      PromoBarWidgetDecorator promoBarWidgetDecorator) {
    instance.promoBarWidgetDecorator = promoBarWidgetDecorator;
  }

  public static void injectCustomerRepository(HomeActivity instance,
      CustomerRepository customerRepository) {
    instance.customerRepository = customerRepository;
  }

  public static void injectCartRepository(HomeActivity instance, CartRepository cartRepository) {
    instance.cartRepository = cartRepository;
  }

  public static void injectCatalogRepository(HomeActivity instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectInboxMessagesRepository(HomeActivity instance,
      InboxMessagesRepository inboxMessagesRepository) {
    instance.inboxMessagesRepository = inboxMessagesRepository;
  }
}
