package com.evvania.android.ui.home;

import com.evvania.android.managers.notification.NotificationTokenManager;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.widget.promobar.PromoBarWidgetDecorator;

import dagger.MembersInjector;

/**
 * Each setter assigns straight to the activity's field, so those fields must stay non-private for
 * these static methods to compile.
 */
public final class HomePageActivity_MembersInjector implements MembersInjector<HomePageActivity> {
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
