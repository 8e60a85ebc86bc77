/*
 * Assigns HomePageActivity's three @Inject fields from the providers passed to its constructor.
 * injectMembers calls get() once on each provider per call and hands each result to a static
 * setter. The setters write the fields directly, which works because those fields have package
 * access and this class is in the same package.
 */
package com.evvania.android.ui.home;

import com.evvania.android.managers.notification.NotificationTokenManager;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.widget.promobar.PromoBarWidgetDecorator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomePageActivity_MembersInjector implements MembersInjector<HomePageActivity> {
  private final Provider<PromoBarWidgetDecorator> promoBarWidgetDecoratorProvider;

  private final Provider<RepositoryFactory> repositoryFactoryProvider;

  private final Provider<NotificationTokenManager> notificationTokenManagerProvider;

  public HomePageActivity_MembersInjector(
      Provider<PromoBarWidgetDecorator> promoBarWidgetDecoratorProvider,
      Provider<RepositoryFactory> repositoryFactoryProvider,
      Provider<NotificationTokenManager> notificationTokenManagerProvider) {
    this.promoBarWidgetDecoratorProvider = promoBarWidgetDecoratorProvider;
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.notificationTokenManagerProvider = notificationTokenManagerProvider;
  }

  @Override
  public void injectMembers(HomePageActivity instance) {
    // Whether get() returns a shared object or a new one depends on the provider that was passed
    // in, not on this class.
    injectPromoBarWidgetDecorator(instance, promoBarWidgetDecoratorProvider.get());
    injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    injectNotificationTokenManager(instance, notificationTokenManagerProvider.get());
  }

  /**
   * The static setters can also be called one at a time to set a single field without the others.
   */
  public static void injectPromoBarWidgetDecorator(HomePageActivity instance,
      PromoBarWidgetDecorator promoBarWidgetDecorator) {
    instance.promoBarWidgetDecorator = promoBarWidgetDecorator;
  }

  public static void injectRepositoryFactory(HomePageActivity instance,
      RepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }

  public static void injectNotificationTokenManager(HomePageActivity instance,
      NotificationTokenManager notificationTokenManager) {
    instance.notificationTokenManager = notificationTokenManager;
  }
}
