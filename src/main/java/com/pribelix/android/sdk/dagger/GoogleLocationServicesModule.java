/*
 * Supplies the fused location client only when Google dependencies are present, returning null
 * otherwise, so in that case SignificantLocation receives null.
 */
package com.pribelix.android.sdk.dagger;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public abstract class GoogleLocationServicesModule {
    static FusedLocationProviderClient provideFusedLocationProviderClient(Boolean hasGoogleDependencies, Context context) {
        if(hasGoogleDependencies) {
            return LocationServices.getFusedLocationProviderClient(context);
        }
        return null;
    }
}
