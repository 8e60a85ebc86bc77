package com.evvania.android.repository;

import com.evvania.android.api.ServerHostInterceptor;
import com.evvania.android.data.pactsafe.PactSafeParams;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Acts as an endpoint repository for interacting with Pact Safe
 */
public class PactSafeRespository {
    /**
     * Created once in the static initializer and shared by every caller.
     */
    private static PactSafeApiInterface api;

    static {
        // Runs when the class is first loaded, so api is set before get can be called.
        setupRetrofit();
    }

    private static void setupRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://pactsafe.io/")
            .client(new OkHttpClient.Builder().addInterceptor(new ServerHostInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        // Endpoint paths start with a slash, so they resolve against the host root.
        api = retrofit.create(PactSafeApiInterface.class);
    }

    /**
     * get Retrieves the Pact Safe Repository Interface for retrieval
     * @return <code>PactSafeApiInterface</code>
     */
    public static PactSafeApiInterface get() {
        return api;
    }

    /**
     * init returns contract ids mapped to their published versions; PactSafeManager parses each
     * key as an int.
     */
    public interface PactSafeApiInterface {
        /**
         * send a Pact Safe request
         *
         * @param params Pact Safe params to send
         *
         * @return <code>Call<ResponseBody></code>
         */
        @POST("/send")
        Call<ResponseBody> send(@Body PactSafeParams params);

        /**
         * init loads the published contract versions
         *
         * @param siteKey  The pact safe site id
         * @param contracts A comma separated string of contract ids to run through pact safe
         *
         * @return <code>Call<Map<String, String>></code>
         */
        @GET("/published")
        Call<Map<String, String>> init(
            @Query("sid") String siteKey,
            @Query("cid") String contracts
        );
    }
}
