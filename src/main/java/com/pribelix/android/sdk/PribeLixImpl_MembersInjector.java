/*
 * Dagger MembersInjector for PribeLixImpl. It holds one Provider per injected field, and
 * injectMembers asks each provider for a value and writes it into the matching package-private
 * field of the given instance. The static inject methods each do one such assignment.
 * injectMembers is built from them, and they can also be called alone to set a single field.
 * Fields are filled in a fixed order with no checks, so a null from a provider leaves that field
 * null, and a provider that throws leaves every later field unassigned.
 */
package com.pribelix.android.sdk;

import android.app.NotificationManager;

import com.pribelix.android.sdk.inbox.InboxUtility;
import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.Utils;
import com.pribelix.android.sdk.internal.config.ConfigService;
import com.pribelix.android.sdk.internal.content.interstitial.InterstitialService;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;
import com.pribelix.android.sdk.internal.location.geo.LocationSettings;
import com.pribelix.android.sdk.internal.notification.NotificationSender;
import com.pribelix.android.sdk.internal.notification.local.LocalNotificationService;
import com.pribelix.android.sdk.internal.notification.remote.RemoteNotificationService;
import com.pribelix.android.sdk.internal.settings.Settings;
import com.pribelix.android.sdk.internal.tracking.event.EventService;
import com.pribelix.android.sdk.internal.tracking.session.SessionService;
import com.pribelix.android.sdk.internal.tracking.tag.TagService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PribeLixImpl_MembersInjector implements MembersInjector<PribeLixImpl> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<RemoteNotificationService> remoteNotificationServiceProvider;
  private final Provider<LocalNotificationService> localNotificationServiceProvider;
  private final Provider<TagService> tagServiceProvider;
  private final Provider<EventService> eventServiceProvider;
  private final Provider<ConfigService> configServiceProvider;
  private final Provider<Settings> settingsProvider;
  private final Provider<InboxUtility> inboxUtilityProvider;
  private final Provider<LocationSettings> locationSettingsProvider;
  private final Provider<Utils> utilsProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<AppDetails> appDetailsProvider;
  private final Provider<NotificationSender> notificationSenderProvider;
  private final Provider<GeoMode2Service> geoMode2ServiceProvider;
  private final Provider<InterstitialService> interstitialServiceProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public PribeLixImpl_MembersInjector(Provider<SessionService> sessionServiceProvider,
      Provider<RemoteNotificationService> remoteNotificationServiceProvider,
      Provider<LocalNotificationService> localNotificationServiceProvider,
      Provider<TagService> tagServiceProvider,
      Provider<EventService> eventServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<Settings> settingsProvider,
      Provider<InboxUtility> inboxUtilityProvider,
      Provider<LocationSettings> locationSettingsProvider,
      Provider<Utils> utilsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppDetails> appDetailsProvider,
      Provider<NotificationSender> notificationSenderProvider,
      Provider<GeoMode2Service> geoMode2ServiceProvider,
      Provider<InterstitialService> interstitialServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.remoteNotificationServiceProvider = remoteNotificationServiceProvider;
    this.localNotificationServiceProvider = localNotificationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.settingsProvider = settingsProvider;
    this.inboxUtilityProvider = inboxUtilityProvider;
    this.locationSettingsProvider = locationSettingsProvider;
    this.utilsProvider = utilsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appDetailsProvider = appDetailsProvider;
    this.notificationSenderProvider = notificationSenderProvider;
    this.geoMode2ServiceProvider = geoMode2ServiceProvider;
    this.interstitialServiceProvider = interstitialServiceProvider;
  }

  /**
   * Calls get() on each of the fifteen providers in turn and assigns the result. Whether a second
   * call returns the same objects depends on each provider's own scoping, which this class does
   * not control.
   */
  @Override
  public void injectMembers(PribeLixImpl instance) {
    injectSessionService(instance, sessionServiceProvider.get());
    injectRemoteNotificationService(instance, remoteNotificationServiceProvider.get());
    injectLocalNotificationService(instance, localNotificationServiceProvider.get());
    injectTagService(instance, tagServiceProvider.get());
    injectEventService(instance, eventServiceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectInboxUtility(instance, inboxUtilityProvider.get());
    injectLocationSettings(instance, locationSettingsProvider.get());
    injectUtils(instance, utilsProvider.get());
    // A null NotificationManager here is tolerated by PribeLixImpl, which then skips creating the
    // default notification channel.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectAppDetails(instance, appDetailsProvider.get());
    injectNotificationSender(instance, notificationSenderProvider.get());
    // geoMode2Service may likewise be null; PribeLixImpl's config callback returns early when it
    // is.
    injectGeoMode2Service(instance, geoMode2ServiceProvider.get());
    injectInterstitialService(instance, interstitialServiceProvider.get());
  }

  /**
   * Each static inject method performs one field assignment and never checks its argument for
   * null.
   */
  public static void injectSessionService(PribeLixImpl instance, SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectRemoteNotificationService(PribeLixImpl instance,
      RemoteNotificationService remoteNotificationService) {
    instance.remoteNotificationService = remoteNotificationService;
  }

  public static void injectLocalNotificationService(PribeLixImpl instance,
      LocalNotificationService localNotificationService) {
    instance.localNotificationService = localNotificationService;
  }

  public static void injectTagService(PribeLixImpl instance, TagService tagService) {
    instance.tagService = tagService;
  }

  public static void injectEventService(PribeLixImpl instance, EventService eventService) {
    instance.eventService = eventService;
  }

  public static void injectConfigService(PribeLixImpl instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectSettings(PribeLixImpl instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectInboxUtility(PribeLixImpl instance, InboxUtility inboxUtility) {
    instance.inboxUtility = inboxUtility;
  }

  public static void injectLocationSettings(PribeLixImpl instance,
      LocationSettings locationSettings) {
    instance.locationSettings = locationSettings;
  }

  public static void injectUtils(PribeLixImpl instance, Utils utils) {
    instance.utils = utils;
  }

  public static void injectNotificationManager(PribeLixImpl instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectAppDetails(PribeLixImpl instance, AppDetails appDetails) {
    instance.appDetails = appDetails;
  }

  public static void injectNotificationSender(PribeLixImpl instance,
      NotificationSender notificationSender) {
    instance.notificationSender = notificationSender;
  }

  public static void injectGeoMode2Service(PribeLixImpl instance,
      GeoMode2Service geoMode2Service) {
    instance.geoMode2Service = geoMode2Service;
  }

  public static void injectInterstitialService(PribeLixImpl instance,
      InterstitialService interstitialService) {
    instance.interstitialService = interstitialService;
  }
}
