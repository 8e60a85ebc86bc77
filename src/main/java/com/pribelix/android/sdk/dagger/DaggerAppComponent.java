/*
 * Implements AppComponent by wiring every SDK service from the four values the Builder collects.
 * initialize() builds a graph of javax.inject Providers once. Those wrapped in DoubleCheck hand
 * out one instance for the life of this component, while the rest build a new object on each
 * get(). The inject methods then either pull from those providers or call the private getX
 * helpers, which construct fresh objects with new on every call but pass them the scoped Settings,
 * HttpClient and AppDetails. A service is therefore shared between injected classes only when it
 * comes from a DoubleCheck provider.
 */
package com.pribelix.android.sdk.dagger;

import android.app.NotificationManager;
import android.content.Context;

import com.evernote.android.job.JobManager;
import com.pribelix.android.sdk.ActivityLifecycleCallbacks;
import com.pribelix.android.sdk.ActivityLifecycleCallbacks_MembersInjector;
import com.pribelix.android.sdk.GeoBroadcastReceiver;
import com.pribelix.android.sdk.GeoBroadcastReceiver_MembersInjector;
import com.pribelix.android.sdk.OLProcessLifecycleObserver;
import com.pribelix.android.sdk.OLProcessLifecycleObserver_MembersInjector;
import com.pribelix.android.sdk.Options;
import com.pribelix.android.sdk.PribeLixImpl;
import com.pribelix.android.sdk.PribeLixImpl_MembersInjector;
import com.pribelix.android.sdk.inbox.InboxUtility;
import com.pribelix.android.sdk.inbox.InboxUtility_Factory;
import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.AppDetails_Factory;
import com.pribelix.android.sdk.internal.PlatformDetails;
import com.pribelix.android.sdk.internal.PlatformDetails_Factory;
import com.pribelix.android.sdk.internal.Utils;
import com.pribelix.android.sdk.internal.Utils_Factory;
import com.pribelix.android.sdk.internal.config.ConfigService;
import com.pribelix.android.sdk.internal.config.ConfigService_Factory;
import com.pribelix.android.sdk.internal.content.inbox.InboxInfo_Factory;
import com.pribelix.android.sdk.internal.content.inbox.InboxService_Factory;
import com.pribelix.android.sdk.internal.content.interstitial.InterstitialService;
import com.pribelix.android.sdk.internal.content.interstitial.InterstitialService_Factory;
import com.pribelix.android.sdk.internal.intentservice.GeofenceRefreshJobIntentService;
import com.pribelix.android.sdk.internal.intentservice.GeofenceRefreshJobIntentService_MembersInjector;
import com.pribelix.android.sdk.internal.jobs.GeofenceTransitionJob;
import com.pribelix.android.sdk.internal.jobs.GeofenceTransitionJob_MembersInjector;
import com.pribelix.android.sdk.internal.jobs.LocalNotificationJob;
import com.pribelix.android.sdk.internal.jobs.LocalNotificationJob_MembersInjector;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2ServiceImpl_Factory;
import com.pribelix.android.sdk.internal.location.geo.GeofenceApi_Factory;
import com.pribelix.android.sdk.internal.location.geo.GeofenceRequester_Factory;
import com.pribelix.android.sdk.internal.location.geo.GeofenceTransitionState;
import com.pribelix.android.sdk.internal.location.geo.GeofenceTransitionState_Factory;
import com.pribelix.android.sdk.internal.location.geo.LocationMonitor_Factory;
import com.pribelix.android.sdk.internal.location.geo.LocationSettings;
import com.pribelix.android.sdk.internal.location.geo.LocationSettings_Factory;
import com.pribelix.android.sdk.internal.location.geo.SignificantLocation;
import com.pribelix.android.sdk.internal.location.geo.SignificantLocation_Factory;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.HttpClient_Factory;
import com.pribelix.android.sdk.internal.network.PribeLixUrls;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.PayloadBuilder_Factory;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder_Factory;
import com.pribelix.android.sdk.internal.notification.NotificationSender;
import com.pribelix.android.sdk.internal.notification.NotificationSender_Factory;
import com.pribelix.android.sdk.internal.notification.local.LocalNotificationService;
import com.pribelix.android.sdk.internal.notification.remote.OLFirebaseMessagingService;
import com.pribelix.android.sdk.internal.notification.remote.OLFirebaseMessagingService_MembersInjector;
import com.pribelix.android.sdk.internal.notification.remote.RemoteNotificationService;
import com.pribelix.android.sdk.internal.notification.remote.RemoteNotificationService_Factory;
import com.pribelix.android.sdk.internal.settings.Settings;
import com.pribelix.android.sdk.internal.settings.Settings_Factory;
import com.pribelix.android.sdk.internal.tracking.event.EventService;
import com.pribelix.android.sdk.internal.tracking.event.EventService_Factory;
import com.pribelix.android.sdk.internal.tracking.session.SessionService;
import com.pribelix.android.sdk.internal.tracking.session.SessionService_Factory;
import com.pribelix.android.sdk.internal.tracking.tag.TagService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the builder's context; every factory below that needs a Context reads it through this
   * provider.
   */
  private Provider<Context> applicationContextProvider;

  /**
   * Scoped: one Settings per component, shared by every service and injected class that asks for
   * one.
   */
  private Provider<Settings> settingsProvider;

  /**
   * Scoped like settingsProvider, so all network-facing services send through the same HttpClient.
   */
  private Provider<HttpClient> httpClientProvider;

  private Provider<PlatformDetails> platformDetailsProvider;

  private Provider<AppDetails> appDetailsProvider;

  /**
   * Unscoped: each get() builds a new PayloadBuilder, though always over the scoped Settings,
   * PlatformDetails and AppDetails.
   */
  private PayloadBuilder_Factory payloadBuilderProvider;

  private Provider<PribeLixUrls> pribeLixUrlsProvider;

  /**
   * Unscoped: each get() builds a new UrlBuilder over the same PribeLixUrls.
   */
  private UrlBuilder_Factory urlBuilderProvider;

  private Provider<InterstitialService> interstitialServiceProvider;

  /**
   * Raw copy of the builder flag, read by getGeoMode2Service(). hasGoogleDependenciesProvider
   * wraps the same value for the factories.
   */
  private Boolean hasGoogleDependencies;

  private Provider<GeofenceTransitionState> geofenceTransitionStateProvider;

  private Provider<LocationSettings> locationSettingsProvider;

  private Provider<Boolean> hasGoogleDependenciesProvider;

  /**
   * Unscoped, but only read by the scoped SignificantLocation, so the client (or null when the
   * flag is false) is fetched once per component.
   */
  private GoogleLocationServicesModule_ProvideFusedLocationProviderClientFactory
      provideFusedLocationProviderClientProvider;

  private Provider<SignificantLocation> significantLocationProvider;

  private GeofenceRequester_Factory geofenceRequesterProvider;

  private LocationMonitor_Factory locationMonitorProvider;

  private Provider<ConfigService> configServiceProvider;

  private GeofenceApi_Factory geofenceApiProvider;

  private AppModule_ProvideNotificationManagerFactory provideNotificationManagerProvider;

  private Provider<Options> optionsProvider;

  private NotificationSender_Factory notificationSenderProvider;

  /**
   * Unscoped: each GeoMode2ServiceImpl it builds gets its own GeofenceApi, LocationMonitor and
   * NotificationSender. These sit over the shared LocationSettings, Settings and HttpClient.
   */
  private GeoMode2ServiceImpl_Factory geoMode2ServiceImplProvider;

  private RemoteNotificationService_Factory remoteNotificationServiceProvider;

  private Provider<SessionService> sessionServiceProvider;

  private PribeLixUrls pribeLixUrls;

  private Provider<JobManager> provideJobManagerProvider;

  private Options options;

  private Context applicationContext;

  private InboxInfo_Factory inboxInfoProvider;

  private InboxService_Factory inboxServiceProvider;

  private EventService_Factory eventServiceProvider;

  private Provider<InboxUtility> inboxUtilityProvider;

  /**
   * The Builder has already rejected missing or null values, so initialize() only ever sees
   * non-null inputs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Set all four values on the returned Builder before calling build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Wraps the unscoped factory in a fresh Lazy on each call, so each injected class gets its own
   * GeoMode2ServiceImpl when the flag is true. When the flag is false it gets null, and because
   * the Lazy is never read, no implementation is built.
   */
  private GeoMode2Service getGeoMode2Service() {
    return AppModule.provideGeoMode2Service(
        hasGoogleDependencies, DoubleCheck.lazy(geoMode2ServiceImplProvider));
  }

  /**
   * A new UrlBuilder per call; all of them share the one PribeLixUrls instance from the builder.
   */
  private UrlBuilder getUrlBuilder() {
    return new UrlBuilder(pribeLixUrls);
  }

  /**
   * A new PayloadBuilder per call, over the scoped Settings, PlatformDetails and AppDetails.
   */
  private PayloadBuilder getPayloadBuilder() {
    return new PayloadBuilder(settingsProvider.get(),
        platformDetailsProvider.get(),
        appDetailsProvider.get());
  }

  /**
   * Not cached. PribeLixImpl and OLFirebaseMessagingService each get their own
   * RemoteNotificationService, and SessionService gets another through
   * remoteNotificationServiceProvider. All of them share Settings and HttpClient.
   */
  private RemoteNotificationService getRemoteNotificationService() {
    return new RemoteNotificationService(
        settingsProvider.get(),
        httpClientProvider.get(),
        getUrlBuilder(),
        getPayloadBuilder());
  }

  /**
   * Looks up the system service through the context on every call rather than keeping it in a
   * field.
   */
  private NotificationManager getNotificationManager() {
    return AppModule.provideNotificationManager(applicationContext);
  }

  /**
   * Built only by this helper, so PribeLixImpl and LocalNotificationJob each get a separate
   * instance. Both share the scoped JobManager, Settings and HttpClient.
   */
  private LocalNotificationService getLocalNotificationService() {
    return new LocalNotificationService(
        settingsProvider.get(),
        httpClientProvider.get(),
        provideJobManagerProvider.get(),
        getNotificationManager(),
        getUrlBuilder());
  }

  /**
   * Only PribeLixImpl receives a TagService, built fresh at each injection.
   */
  private TagService getTagService() {
    return new TagService(
        settingsProvider.get(),
        httpClientProvider.get(),
        getUrlBuilder(),
        getPayloadBuilder());
  }

  /**
   * Unlike TagService, PayloadBuilder is passed before UrlBuilder here, following EventService's
   * own parameter order.
   */
  private EventService getEventService() {
    return new EventService(
        settingsProvider.get(),
            httpClientProvider.get(),
            getPayloadBuilder(),
            getUrlBuilder());
  }

  /**
   * Passes a new Utils plus the raw context and options. PribeLixImpl, LocalNotificationJob and
   * OLFirebaseMessagingService each get their own sender, and every GeoMode2ServiceImpl gets
   * another through notificationSenderProvider.
   */
  private NotificationSender getNotificationSender() {
    return new NotificationSender(
        applicationContext,
        settingsProvider.get(),
        httpClientProvider.get(),
        getNotificationManager(),
        new Utils(),
        options,
        appDetailsProvider.get());
  }

  /**
   * Assigns providers in dependency order. Each factory's create() captures the provider
   * references it is given, so a provider must be assigned before any factory that takes it, or
   * that factory would hold null. For example, configServiceProvider is set before
   * geofenceApiProvider, which in turn is set before geoMode2ServiceImplProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationContextProvider = InstanceFactory.create(builder.applicationContext);
    // DoubleCheck memoizes under a lock, so the first get() from any thread creates the Settings
    // and every later call returns that same object.
    this.settingsProvider = DoubleCheck.provider(Settings_Factory.create(applicationContextProvider));
    this.httpClientProvider = DoubleCheck.provider(HttpClient_Factory.create());
    this.platformDetailsProvider =
        DoubleCheck.provider(PlatformDetails_Factory.create(applicationContextProvider));
    this.appDetailsProvider =
        DoubleCheck.provider(AppDetails_Factory.create(applicationContextProvider));
    this.payloadBuilderProvider =
        PayloadBuilder_Factory.create(
            settingsProvider, platformDetailsProvider, appDetailsProvider);
    this.pribeLixUrlsProvider = InstanceFactory.create(builder.pribeLixUrls);
    this.urlBuilderProvider = UrlBuilder_Factory.create(pribeLixUrlsProvider);
    this.interstitialServiceProvider =
        DoubleCheck.provider(
            InterstitialService_Factory.create(
                settingsProvider, httpClientProvider, payloadBuilderProvider, urlBuilderProvider));
    this.hasGoogleDependencies = builder.hasGoogleDependencies;
    this.geofenceTransitionStateProvider =
        DoubleCheck.provider(GeofenceTransitionState_Factory.create(applicationContextProvider));
    this.locationSettingsProvider =
        DoubleCheck.provider(
            LocationSettings_Factory.create(applicationContextProvider, geofenceTransitionStateProvider));
    // The boxed flag as a provider, for the Google location module's factory; the Builder
    // guaranteed it is non-null.
    this.hasGoogleDependenciesProvider = InstanceFactory.create(builder.hasGoogleDependencies);
    this.provideFusedLocationProviderClientProvider =
        GoogleLocationServicesModule_ProvideFusedLocationProviderClientFactory.create(
            hasGoogleDependenciesProvider, applicationContextProvider);
    this.significantLocationProvider =
        DoubleCheck.provider(
            SignificantLocation_Factory.create(
                applicationContextProvider,
                locationSettingsProvider,
                Utils_Factory.create(),
                provideFusedLocationProviderClientProvider));
    // Unscoped, so every LocationMonitor built below gets its own GeofenceRequester.
    this.geofenceRequesterProvider =
        GeofenceRequester_Factory.create(applicationContextProvider, Utils_Factory.create());
    // Unscoped: each GeofenceApi and GeoMode2ServiceImpl built from these factories gets a
    // separate LocationMonitor over the shared LocationSettings, GeofenceTransitionState and
    // SignificantLocation.
    this.locationMonitorProvider =
        LocationMonitor_Factory.create(
            locationSettingsProvider,
            geofenceTransitionStateProvider,
            significantLocationProvider,
            geofenceRequesterProvider);
    // One ConfigService per component, shared by PribeLixImpl, GeofenceApi and InboxUtility.
    this.configServiceProvider =
        DoubleCheck.provider(
            ConfigService_Factory.create(
                applicationContextProvider, settingsProvider, httpClientProvider, urlBuilderProvider));
    this.geofenceApiProvider =
        GeofenceApi_Factory.create(
            settingsProvider,
            httpClientProvider,
            locationSettingsProvider,
            locationMonitorProvider,
            configServiceProvider,
            urlBuilderProvider);
    // Factory form of AppModule.provideNotificationManager, read only by
    // notificationSenderProvider; the inject methods call getNotificationManager() instead.
    this.provideNotificationManagerProvider =
        AppModule_ProvideNotificationManagerFactory.create(applicationContextProvider);
    this.optionsProvider = InstanceFactory.create(builder.options);
    this.notificationSenderProvider =
        NotificationSender_Factory.create(
            applicationContextProvider,
            settingsProvider,
            httpClientProvider,
            provideNotificationManagerProvider,
            Utils_Factory.create(),
            optionsProvider,
            appDetailsProvider);
    // Unscoped and only read through DoubleCheck.lazy in getGeoMode2Service. Nothing here builds a
    // GeoMode2ServiceImpl until an injection asks for one with the flag true.
    this.geoMode2ServiceImplProvider =
        GeoMode2ServiceImpl_Factory.create(
            locationSettingsProvider,
            settingsProvider,
            httpClientProvider,
            locationMonitorProvider,
            geofenceApiProvider,
            notificationSenderProvider,
            urlBuilderProvider,
            payloadBuilderProvider);
    this.remoteNotificationServiceProvider =
        RemoteNotificationService_Factory.create(
            settingsProvider, httpClientProvider, urlBuilderProvider, payloadBuilderProvider);
    // A single SessionService, so PribeLixImpl and OLProcessLifecycleObserver see the same
    // session state.
    this.sessionServiceProvider =
        DoubleCheck.provider(
            SessionService_Factory.create(
                applicationContextProvider,
                settingsProvider,
                httpClientProvider,
                interstitialServiceProvider,
                payloadBuilderProvider,
                remoteNotificationServiceProvider,
                urlBuilderProvider));
    // Raw builder values (pribeLixUrls, applicationContext, options) are kept beside their
    // providers so the getX helpers can pass them straight to constructors.
    this.pribeLixUrls = builder.pribeLixUrls;
    // Scoped, so JobModule.provideJobManager, and its OLJobCreator registration, runs at most once
    // per component, on the first LocalNotificationService build.
    this.provideJobManagerProvider =
        DoubleCheck.provider(JobModule_ProvideJobManagerFactory.create(applicationContextProvider));
    this.applicationContext = builder.applicationContext;
    this.inboxInfoProvider = InboxInfo_Factory.create(applicationContextProvider, settingsProvider);
    this.inboxServiceProvider =
        InboxService_Factory.create(
            httpClientProvider, payloadBuilderProvider, settingsProvider, urlBuilderProvider);
    this.eventServiceProvider =
        EventService_Factory.create(
            settingsProvider, httpClientProvider, payloadBuilderProvider, urlBuilderProvider);
    // InboxUtility is scoped, but its InboxInfo, InboxService and EventService are unscoped. They
    // are built once, when InboxUtility is first created, and are not shared with
    // PribeLixImpl's EventService.
    this.inboxUtilityProvider =
        DoubleCheck.provider(
            InboxUtility_Factory.create(
                applicationContextProvider,
                inboxInfoProvider,
                settingsProvider,
                inboxServiceProvider,
                configServiceProvider,
                eventServiceProvider));
    this.options = builder.options;
  }

  /**
   * Each public inject overload only delegates to the matching private injector below.
   */
  @Override
  public void inject(PribeLixImpl pribeLix) {
    injectPribeLixImpl(pribeLix);
  }

  @Override
  public void inject(OLProcessLifecycleObserver olProcessLifecycleObserver) {
    injectOLProcessLifecycleObserver(olProcessLifecycleObserver);
  }

  @Override
  public void inject(ActivityLifecycleCallbacks activityLifecycleCallbacks) {
    injectActivityLifecycleCallbacks(activityLifecycleCallbacks);
  }

  @Override
  public void inject(GeoBroadcastReceiver geoBroadcastReceiver) {
    injectGeoBroadcastReceiver(geoBroadcastReceiver);
  }

  @Override
  public void inject(GeofenceRefreshJobIntentService geofenceRefreshJobIntentService) {
    injectGeofenceRefreshJobIntentService(geofenceRefreshJobIntentService);
  }

  @Override
  public void inject(LocalNotificationJob localNotificationJob) {
    injectLocalNotificationJob(localNotificationJob);
  }

  @Override
  public void inject(GeofenceTransitionJob geofenceTransitionJob) {
    injectGeofenceTransitionJob(geofenceTransitionJob);
  }

  @Override
  public void inject(OLFirebaseMessagingService gcmListenerService) {
    injectOLFirebaseMessagingService(gcmListenerService);
  }

  /**
   * Scoped services (interstitial, session, config, settings, inbox, location settings, app
   * details) are the same objects other injected classes hold. Everything else is a new object
   * made for this call.
   */
  private PribeLixImpl injectPribeLixImpl(PribeLixImpl instance) {
    PribeLixImpl_MembersInjector.injectInterstitialService(
        instance, interstitialServiceProvider.get());
    // Injects null when hasGoogleDependencies is false.
    PribeLixImpl_MembersInjector.injectGeoMode2Service(instance, getGeoMode2Service());
    PribeLixImpl_MembersInjector.injectSessionService(instance, sessionServiceProvider.get());
    PribeLixImpl_MembersInjector.injectRemoteNotificationService(
        instance,
        getRemoteNotificationService());
    PribeLixImpl_MembersInjector.injectLocalNotificationService(
        instance,
        getLocalNotificationService());
    PribeLixImpl_MembersInjector.injectTagService(
        instance, getTagService());
    PribeLixImpl_MembersInjector.injectEventService(
        instance, getEventService());
    PribeLixImpl_MembersInjector.injectConfigService(
            instance, configServiceProvider.get());
    PribeLixImpl_MembersInjector.injectSettings(instance, settingsProvider.get());
    PribeLixImpl_MembersInjector.injectInboxUtility(
        instance, inboxUtilityProvider.get());
    PribeLixImpl_MembersInjector.injectLocationSettings(
        instance, locationSettingsProvider.get());
    PribeLixImpl_MembersInjector.injectUtils(instance, new Utils());
    PribeLixImpl_MembersInjector.injectNotificationManager(instance, getNotificationManager());
    PribeLixImpl_MembersInjector.injectAppDetails(instance, appDetailsProvider.get());
    PribeLixImpl_MembersInjector.injectNotificationSender(instance, getNotificationSender());
    return instance;
  }

  /**
   * Receives the same SessionService as PribeLixImpl.
   */
  private OLProcessLifecycleObserver injectOLProcessLifecycleObserver(
      OLProcessLifecycleObserver instance) {
    OLProcessLifecycleObserver_MembersInjector.injectSessionService(
        instance, sessionServiceProvider.get());
    return instance;
  }

  /**
   * Gets only the scoped Settings, the same one PribeLixImpl holds.
   */
  private ActivityLifecycleCallbacks injectActivityLifecycleCallbacks(
      ActivityLifecycleCallbacks instance) {
    ActivityLifecycleCallbacks_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Null when the flag is false; otherwise a new implementation per injection, not the one
   * PribeLixImpl holds.
   */
  private GeoBroadcastReceiver injectGeoBroadcastReceiver(GeoBroadcastReceiver instance) {
    GeoBroadcastReceiver_MembersInjector.injectGeoMode2Service(instance, getGeoMode2Service());
    return instance;
  }

  private GeofenceRefreshJobIntentService injectGeofenceRefreshJobIntentService(
      GeofenceRefreshJobIntentService instance) {
    // Same rule as GeoBroadcastReceiver: null without Google dependencies, a new implementation
    // otherwise.
    GeofenceRefreshJobIntentService_MembersInjector.injectGeoMode2Service(instance, getGeoMode2Service());
    return instance;
  }

  /**
   * Builds its own LocalNotificationService and NotificationSender, separate from PribeLixImpl's.
   */
  private LocalNotificationJob injectLocalNotificationJob(LocalNotificationJob instance) {
    LocalNotificationJob_MembersInjector.injectLocalNotificationService(instance, getLocalNotificationService());
    LocalNotificationJob_MembersInjector.injectNotificationSender(instance, getNotificationSender());
    return instance;
  }

  private GeofenceTransitionJob injectGeofenceTransitionJob(
      GeofenceTransitionJob instance) {
    // Null without Google dependencies, otherwise a GeoMode2ServiceImpl made for this job instance
    // alone.
    GeofenceTransitionJob_MembersInjector.injectGeoMode2Service(instance, getGeoMode2Service());
    return instance;
  }

  private OLFirebaseMessagingService injectOLFirebaseMessagingService(
      OLFirebaseMessagingService instance) {
    // A new RemoteNotificationService and NotificationSender are built each time a messaging
    // service instance is injected.
    OLFirebaseMessagingService_MembersInjector.injectRemoteNotificationService(
        instance, getRemoteNotificationService());
    OLFirebaseMessagingService_MembersInjector.injectNotificationSender(
        instance, getNotificationSender());
    return instance;
  }

  /**
   * Collects the four required values. Each setter rejects null at once via
   * Preconditions.checkNotNull, and a repeated call overwrites the previous value.
   */
  private static final class Builder implements AppComponent.Builder {
    private Context applicationContext;

    private PribeLixUrls pribeLixUrls;

    private Boolean hasGoogleDependencies;

    private Options options;

    private Builder() {}

    @Override
    public AppComponent build() {
      // The checks run in this order, so with several values unset the exception names the first
      // one: context, then options, the flag, then the URLs. For example, a builder with only
      // options set throws "android.content.Context must be set".
      if (applicationContext == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      if (options == null) {
        throw new IllegalStateException(Options.class.getCanonicalName() + " must be set");
      }
      if (hasGoogleDependencies == null) {
        throw new IllegalStateException(Boolean.class.getCanonicalName() + " must be set");
      }
      if (pribeLixUrls == null) {
        throw new IllegalStateException(PribeLixUrls.class.getCanonicalName() + " must be set");
      }
      // The component copies this builder's fields once in its constructor, so later setter calls
      // on the same builder do not affect it.
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder applicationContext(Context applicationContext) {
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public Builder options(Options options) {
      this.options = Preconditions.checkNotNull(options);
      return this;
    }

    @Override
    public Builder hasGoogleDependencies(Boolean hasGoogleDependencies) {
      this.hasGoogleDependencies = Preconditions.checkNotNull(hasGoogleDependencies);
      return this;
    }

    @Override
    public Builder pribeLixUrls(PribeLixUrls pribeLixUrls) {
      this.pribeLixUrls = Preconditions.checkNotNull(pribeLixUrls);
      return this;
    }
  }
}
