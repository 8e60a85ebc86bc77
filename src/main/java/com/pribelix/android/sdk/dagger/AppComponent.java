/*
 * Declares the SDK's dependency graph, with two parts. A builder takes the application context,
 * the PribeLixUrls, the hasGoogleDependencies flag and the Options. Inject methods fill the fields
 * of eight SDK classes, from PribeLixImpl to the background jobs and the messaging service.
 */
package com.pribelix.android.sdk.dagger;

import android.content.Context;

import com.pribelix.android.sdk.ActivityLifecycleCallbacks;
import com.pribelix.android.sdk.GeoBroadcastReceiver;
import com.pribelix.android.sdk.OLProcessLifecycleObserver;
import com.pribelix.android.sdk.Options;
import com.pribelix.android.sdk.PribeLixImpl;
import com.pribelix.android.sdk.internal.intentservice.GeofenceRefreshJobIntentService;
import com.pribelix.android.sdk.internal.jobs.GeofenceTransitionJob;
import com.pribelix.android.sdk.internal.jobs.LocalNotificationJob;
import com.pribelix.android.sdk.internal.network.PribeLixUrls;
import com.pribelix.android.sdk.internal.notification.remote.OLFirebaseMessagingService;

public interface AppComponent {
    /**
     * All four setters must be called before build(). The implementation rejects a null argument
     * at once and throws IllegalStateException for the first value left unset.
     */
    interface Builder {
        Builder applicationContext(Context applicationContext);
        Builder pribeLixUrls(PribeLixUrls pribeLixUrls);
        Builder hasGoogleDependencies(Boolean hasGoogleDependencies);
        Builder options(Options options);
        AppComponent build();
    }

    /**
     * Overloads resolve by the argument's static type, so pass the concrete class to get its
     * fields filled.
     */
    void inject(PribeLixImpl pribeLix);
    void inject(OLProcessLifecycleObserver olProcessLifecycleObserver);
    void inject(ActivityLifecycleCallbacks activityLifecycleCallbacks);
    void inject(GeoBroadcastReceiver geoBroadcastReceiver);
    void inject(GeofenceRefreshJobIntentService geofenceRefreshJobIntentService);
    void inject(LocalNotificationJob localNotificationJob);
    void inject(GeofenceTransitionJob geofenceTransitionJob);
    void inject(OLFirebaseMessagingService gcmListenerService);
}
