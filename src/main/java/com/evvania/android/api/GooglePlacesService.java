/*
 * Wraps the Places web service's autocomplete and place-details endpoints behind a Retrofit
 * interface built once in the constructor, with ServerHostInterceptor attached to its OkHttp
 * client and Gson decoding the JSON. The two public methods add the Places key from
 * FirebaseProvider and the caller's session token, then return an unexecuted Call that the caller
 * must enqueue or execute, for example through NetworkCallExecutor. Responses decode into the
 * nested holder classes.
 */
package com.evvania.android.api;

import com.evvania.android.data.places.GooglePlaceDetails;
import com.evvania.android.data.places.GooglePlacePrediction;
import com.evvania.android.util.FirebaseProvider;
import com.evvania.android.util.StringUtils;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class GooglePlacesService {

    /**
     * Retrofit proxy created once per service instance and reused for every request.
     */
    private GooglePlacesApiInterface mApi;

    public GooglePlacesService() {
        mApi = new Retrofit.Builder().baseUrl("https://maps.googleapis.com/")
                .client(new OkHttpClient.Builder().addInterceptor(new ServerHostInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GooglePlacesApiInterface.class);
    }

    public Call<GooglePlacePredictionCallback> getPredictions(String input, String countryCode, String sessionToken) {
        // Example: countryCode "us" gives components "country:us". An empty code gives null, and
        // Retrofit leaves a null @Query value out of the URL, so no country restriction is
        // applied.
        String components = StringUtils.isEmpty(countryCode)
                ? null
                : String.format("country:%s", countryCode);

        return mApi.getPredictions(input, components, FirebaseProvider.getInstance().getPlacesKey(), sessionToken);
    }

    public Call<GooglePlaceDetailsCallback> getPlaceDetails(String placeId, String sessionToken) {
        // fields is fixed to "geometry", so the details response carries only location data, which
        // is all GooglePlaceDetailsCallback reads.
        return mApi.getPlaceDetails(placeId, FirebaseProvider.getInstance().getPlacesKey(), sessionToken, "geometry");
    }

    private interface GooglePlacesApiInterface {

        @GET("/maps/api/place/autocomplete/json")
        Call<GooglePlacePredictionCallback> getPredictions(@Query("input") String input,
                                                           @Query("components") String countryCode,
                                                           @Query("key") String apiKey,
                                                           @Query("sessiontoken") String sessionToken);

        @GET("/maps/api/place/details/json")
        Call<GooglePlaceDetailsCallback> getPlaceDetails(@Query("place_id") String placeId,
                                                         @Query("key") String apiKey,
                                                         @Query("sessiontoken") String sessionToken,
                                                         @Query("fields") String fields);
    }

    /**
     * Gson fills predictions from the JSON key of the same name.
     */
    public static class GooglePlacePredictionCallback {
        public ArrayList<GooglePlacePrediction> predictions;
    }

    public static class GooglePlaceDetailsCallback {
        /**
         * Filled by Gson from the "result" key; the getters below delegate to it, so they are
         * meaningful only on a decoded response.
         */
        private GooglePlaceDetails result;

        public double getLatitude() {
            return result.getLatitude();
        }

        public double getLongitude() {
            return result.getLongitude();
        }
    }
}
