/*
 * Exposes a place's coordinates by reading them through two nested holder objects, geometry and
 * then location. Nothing in this class assigns those objects, so both getters throw
 * NullPointerException until geometry and its location are set.
 */
package com.evvania.android.data.places;

import androidx.annotation.NonNull;

public class GooglePlaceDetails {

    @SuppressWarnings({"NotNullFieldNotInitialized", "NullableProblems"})
    @NonNull
    private GooglePlaceDetailsGeometry geometry;

    public double getLatitude() {
        return geometry.location.lat;
    }

    public double getLongitude() {
        return geometry.location.lng;
    }

    private static class GooglePlaceDetailsGeometry {

        @SuppressWarnings({"NotNullFieldNotInitialized", "NullableProblems"})
        @NonNull
        GooglePlaceDetailsLocation location;

        private static class GooglePlaceDetailsLocation {
            double lat;
            double lng;
        }
    }
}
