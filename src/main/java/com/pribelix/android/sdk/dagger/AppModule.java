/*
 * Provides the NotificationManager and the optional GeoMode2Service to the component, so both can
 * be read from the context and the hasGoogleDependencies flag.
 */
package com.pribelix.android.sdk.dagger;

import android.app.NotificationManager;
import android.content.Context;

import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2ServiceImpl;

import dagger.Lazy;

public abstract class AppModule {

    static NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Takes a Lazy so GeoMode2ServiceImpl and its dependencies are built only when the flag is
     * true. Otherwise callers get null.
     */
    static GeoMode2Service provideGeoMode2Service(Boolean hasGoogleDependencies, Lazy<GeoMode2ServiceImpl> geoMode2ServiceImplLazy) {
        if(hasGoogleDependencies) {
            return geoMode2ServiceImplLazy.get();
        }
        return null;
    }
}
