/*
 * Builds the SDK's dependency graph from the application and its Options, fills this instance's
 * injected services, and then runs start-up. Start-up stores icon, key and tracking settings and
 * asks ConfigService to load config. When that succeeds with geo enabled in a mode other than
 * Mode1, it applies the geo config and starts location updates. It also picks or creates the
 * notification channel on API 26 and up, hooks process and activity lifecycle observers built from
 * the same component, and re-registers any stored device token. After construction each public
 * method hands its call to one injected service, so doInjection must finish before any field is
 * read.
 */
package com.pribelix.android.sdk;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.pribelix.android.sdk.dagger.AppComponent;
import com.pribelix.android.sdk.dagger.DaggerAppComponent;
import com.pribelix.android.sdk.inbox.InboxUtility;
import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.GoogleLocationServicesAvailability;
import com.pribelix.android.sdk.internal.Utils;
import com.pribelix.android.sdk.internal.config.ConfigService;
import com.pribelix.android.sdk.internal.content.interstitial.InterstitialService;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;
import com.pribelix.android.sdk.internal.location.geo.LocationSettings;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.PribeLixUrls;
import com.pribelix.android.sdk.internal.network.ProductionUrls;
import com.pribelix.android.sdk.internal.notification.NotificationSender;
import com.pribelix.android.sdk.internal.notification.local.LocalNotificationService;
import com.pribelix.android.sdk.internal.notification.remote.RemoteNotificationService;
import com.pribelix.android.sdk.internal.settings.Settings;
import com.pribelix.android.sdk.internal.tracking.event.EventService;
import com.pribelix.android.sdk.internal.tracking.session.SessionService;
import com.pribelix.android.sdk.internal.tracking.tag.TagService;
import com.pribelix.android.sdk.tracking.tag.TagType;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * This is a concrete implementation of the Android SDK PribeLix client
 *
 */
public class PribeLixImpl extends PribeLix {
    /**
     * Read once in doInjection when the component is built. Assigning a different PribeLixUrls
     * therefore affects only instances constructed afterwards.
     */
    protected static PribeLixUrls pribeLixUrls = new ProductionUrls();

    /**
     * Built once per instance by doInjection. The lifecycle observers created in the constructor
     * are injected from this same component.
     */
    protected AppComponent appComponent;

    /**
     * These fields stay null until appComponent.inject(this) in doInjection fills them. They are
     * package-private so the members injector in this package can assign them.
     */
    @Inject
    SessionService sessionService;

    @Inject
    RemoteNotificationService remoteNotificationService;

    @Inject
    LocalNotificationService localNotificationService;

    @Inject
    TagService tagService;

    @Inject
    EventService eventService;

    @Inject
    ConfigService configService;

    @Inject
    Settings settings;

    @Inject
    InboxUtility inboxUtility;

    @Inject
    LocationSettings locationSettings;

    @Inject
    Utils utils;

    @Inject
    NotificationManager notificationManager;

    @Inject
    AppDetails appDetails;

    @Inject
    NotificationSender notificationSender;

    @Inject
    GeoMode2Service geoMode2Service;

    @Inject
    InterstitialService interstitialService;

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Passes the application context, the Options, whether Google location services are available
     * and the current static URLs to the component builder, then injects this instance. The
     * constructor calls it first because every later step reads injected fields.
     */
    protected void doInjection(Application application, Options options) {
        AppComponent.Builder builder = DaggerAppComponent.builder();
        builder.applicationContext(application.getApplicationContext());
        builder.options(options);

        // Checked once here and fixed in the component, so later changes in availability are not
        // seen by this instance.
        boolean hasGoogle = GoogleLocationServicesAvailability.isAvailable(application);
        builder.hasGoogleDependencies(hasGoogle);

        builder.pribeLixUrls(pribeLixUrls);

        appComponent = builder.build();

        appComponent.inject(this);
    }

    protected PribeLixImpl(Application application, final Options options) {
        doInjection(application, options);

        // getVersion reads from settings, so this log line depends on doInjection having already
        // run.
        Logger.d("PribeLix Android SDK Version " + getVersion());
        logDeviceInfo();

        // Save common settings from options
        settings.setAppKey(options.appKey);

        // Choose the notification small icon per build version
        int appIcon;
        // On Lollipop and later the silhouette option is used for the small icon, otherwise
        // options.appIcon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appIcon = options.appIconSilhouette;
            Logger.v("Using provided appIconSilhouette for notification smallIcon");
        } else {
            appIcon = options.appIcon;
            Logger.v("Using provided appIcon for notification smallIcon");
        }
        // If an app icon from Options was not provided
        if (appIcon < 0) {
            // Any negative id counts as not supplied; for example appIcon -1 falls back to the
            // icon declared for the application.
            appIcon = application.getApplicationInfo().icon;
            Logger.v("No icon option supplied. Defaulting to app icon for notification smallIcon");
        }
        settings.setAppIcon(appIcon);

        // The background colour is stored only when it differs from -1; otherwise whatever
        // Settings already holds is kept.
        if (options.appIconBackgroundColor != -1) {
            settings.setIconBackgroundColor(options.appIconBackgroundColor);
        }

        // Load config, initialize location services when done.
        configService.loadConfig(
                new ConfigService.ConfigCompletionHandler() {
                    // Runs when ConfigService finishes. An ERROR status ends here without touching
                    // geo, and the later steps return quietly when geoMode2Service is null, geo is
                    // disabled or its config is null.
                    @Override
                    public void completedWithStatus(ConfigService.ConfigCompletionStatus configCompletionStatus) {
                        // Proceed only if we have not encountered an error with the config
                        if (configCompletionStatus == ConfigService.ConfigCompletionStatus.ERROR) {
                            return;
                        }

                        if(geoMode2Service == null) {
                            return;
                        }

                        try {
                            if(configService.serviceEnabled(ConfigService.ConfigServiceType.GEO)) {
                                JSONObject geoConfig = configService.serviceConfig(ConfigService.ConfigServiceType.GEO);

                                if(geoConfig == null) {
                                    return;
                                }

                                // geo_mode is used as an ordinal into GeoMode, so 1 selects the
                                // second constant. A missing key or an out-of-range index throws,
                                // and the catch below logs it instead of ending start-up.
                                LocationSettings.GeoMode geoMode = LocationSettings.GeoMode.values()[geoConfig.getInt("geo_mode")];

                                if(geoMode == LocationSettings.GeoMode.Mode1) {
                                    Logger.e("Found geo config set to Mode 1, but this mode is no longer supported as of PribeLix SDK 2.0.0! To fix this issue, contact PribeLix Support to set your geo config to Mode 2. Disabling geo features for now.");
                                    return;
                                }

                                // The config is assigned and saved before registerLocationUpdates,
                                // so the geo values are in place when updates start.
                                locationSettings.assignGeoDataConfig(geoConfig);
                                locationSettings.saveGeoDataConfig(geoConfig);
                                geoMode2Service.registerLocationUpdates();
                            } else {
                                return;
                            }
                        }
                        catch (Exception e) {
                            Logger.e("Exception caught in geo config: " + e);
                        }

                        // Reached only after geo setup completes or throws; every early return
                        // above skips this log.
                        Logger.d("Loaded config with status " + configCompletionStatus);
                    }
                },
                settings.isQuickLaunch()
        );

        // Optional settings from options
        if (options.portfolioAppKey != null) {
            // The stored portfolio key is reset before the new one is written.
            settings.resetPortfolioAppKey();
            settings.setPortfolioAppKey(options.portfolioAppKey);
        }

        if (options.trackingId != null) {
            settings.setTrackingId(options.trackingId);
        }

        if (options.portfolioTrackingId != null) {
            settings.setPortfolioTrackingId(options.portfolioTrackingId);
        }

        if(options.appOpenInterstitialIntent != null) {
            registerForAppOpenInterstitial(options.appOpenInterstitialIntent);
        }

        // Save notification options from user
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ a supplied channel ID is only stored and no channel is created here.
            // Otherwise the fixed ID ol_notifications_channel is stored and a high-importance
            // channel named after the app is created.
            if (options.notificationChannelId != null) {
                settings.setNotificationChannelId(options.notificationChannelId);
                Logger.d("Using provided notification channel with ID: " + options.notificationChannelId);
            } else {
                settings.setNotificationChannelId("ol_notifications_channel");
                // With a null NotificationManager the ID is still saved, but no channel exists for
                // it.
                if (notificationManager != null) {
                    NotificationChannel channel = new NotificationChannel(
                            "ol_notifications_channel",
                            appDetails.getAppName(),
                            NotificationManager.IMPORTANCE_HIGH);
                    channel.enableVibration(true);
                    channel.enableLights(true);
                    channel.setShowBadge(true);
                    // Calling this on each start with the same ID does not add a second channel.
                    notificationManager.createNotificationChannel(channel);
                    Logger.d("Created new notification channel with ID: ol_notifications_channel");
                } else {
                    Logger.e("Failed to create notification channel! The NotificationManager was null");
                }
            }
        }

        // Register process and activity lifecycle observers
        final OLProcessLifecycleObserver OLProcessLifecycleObserver = new OLProcessLifecycleObserver();
        // Each observer is injected from appComponent before it is registered, so its fields are
        // set before the first callback can arrive.
        appComponent.inject(OLProcessLifecycleObserver);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(OLProcessLifecycleObserver);

        final ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks();
        appComponent.inject(activityLifecycleCallbacks);
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        // Re-register a stored device token
        if (!settings.getDeviceToken().isEmpty()) {
            // A non-empty stored token is sent again on every start; an empty one skips
            // registration.
            remoteNotificationService.registerDeviceWithToken(settings.getDeviceToken());
        }

        Logger.d("PribeLix: SDK has been initialised.");
    }

    /**
     * Forwards the intent to InterstitialService; the constructor calls this when Options carry
     * appOpenInterstitialIntent.
     */
    public void registerForAppOpenInterstitial(Intent intent) {
        interstitialService.registerForAppOpen(intent);
    }

    /**
     * This and the public methods below pass their arguments unchanged to a single injected
     * service and add no checks of their own.
     */
    @Override
    public void setTrackingID(String value) {
        sessionService.setTrackingId(value);
    }

    @Override
    public void trackNotificationOpen(Intent intent) {
        sessionService.trackNotificationOpen(intent);
    }

    @Override
    public String getDeviceId() {
        // Returns the UUID already held by Settings; nothing is generated here.
        return settings.getDeviceUuid();
    }

    @Override
    public void setTagValue(
            String key,
            String value,
            TagType type
    ) {
        tagService.setTagValue(key, value, type);
    }

    @Override
    public void batchSetTag(
            List<JSONObject> tags
    ) {
        tagService.batchSetTag(tags);
    }

    @Override
    public void registerAppEvent(
            String eventName,
            String value
    ) {
        eventService.registerAppEvent(eventName, value);
    }

    /**
     * Writes each Build field at debug level between two matching header lines. It reads only
     * Build constants.
     */
    private void logDeviceInfo() {
        Logger.d("PribeLix: ----------- Device Info -------------");

        Logger.d("PribeLix: Device Board:" + Build.BOARD);
        Logger.d("PribeLix: Device Bootloader:" + Build.BOOTLOADER);
        Logger.d("PribeLix: Device Brand:" + Build.BRAND);
        Logger.d("PribeLix: Device CPU ABI:" + Build.CPU_ABI);

        Logger.d("PribeLix: Device Name:" + Build.DEVICE);
        Logger.d("PribeLix: Device Display:" + Build.DISPLAY);
        Logger.d("PribeLix: Device Fingerprint:" + Build.FINGERPRINT);

        Logger.d("PribeLix: Device Hardware:" + Build.HARDWARE);
        Logger.d("PribeLix: Device HOST:" + Build.HOST);

        Logger.d("PribeLix: Device Build ID:" + Build.ID);

        Logger.d("PribeLix: Device Manufacturer:" + Build.MANUFACTURER);
        Logger.d("PribeLix: Device Model:" + Build.MODEL);
        Logger.d("PribeLix: Device Product:" + Build.PRODUCT);

        Logger.d("PribeLix: Device Tags:" + Build.TAGS);
        Logger.d("PribeLix: Device Type:" + Build.TYPE);
        Logger.d("PribeLix: Device User:" + Build.USER);
        Logger.d("PribeLix: Device Code Name:" + Build.VERSION.CODENAME);
        Logger.d("PribeLix: Device Release:" + Build.VERSION.RELEASE);
        Logger.d("PribeLix: Device SDK Version:" + Build.VERSION.SDK_INT);
        Logger.d("PribeLix: ----------- Device Info -------------");
    }

    public String getVersion() {
        // Reads the version from Settings, so it relies on doInjection having run.
        return settings.getPribeLixSDKVersion();
    }
}
