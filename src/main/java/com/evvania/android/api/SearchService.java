/*
 * Sends a product search to a remote search API and hands the result back as a SearchResponse
 * posted on the app's event bus, not as a return value. searchProducts builds the request through
 * a Retrofit client that getRetrofit creates on first use and keeps in a static field for later
 * calls. The call runs asynchronously. Success, an error status and a network failure each end in
 * exactly one bus post. SearchWrapper and SearchCallbackModel give the JSON body its shape for
 * Gson.
 */
package com.evvania.android.api;

import com.evvania.android.data.SearchProductModel;
import com.evvania.android.event.SearchResponse;
import com.evvania.android.util.BusProvider;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SearchService {

  /**
   * Null until the first search, then reused by every later call to getRetrofit.
   */
  private static Retrofit retrofit;

  public interface SearchApiInterface {
    @GET("/search/v1/query/adoreme/searchApp") Call<SearchWrapper> searchProducts(@Query("q") String
        query, @Query("start") int start, @Query("rows") int rows, @Query("lang") String lang);
  }

  public static void searchProducts(final String term, int page) {
    SearchApiInterface apiInterface = getRetrofit().create(SearchApiInterface.class);
    // The page argument is sent as the "start" parameter, with a fixed 10 rows and language "en".
    // enqueue returns at once, so callers must subscribe to SearchResponse on the bus to see
    // results.
    apiInterface.searchProducts(term, page,10,"en").enqueue(new Callback<SearchWrapper>() {
      @Override public void onResponse(Call<SearchWrapper> call, Response<SearchWrapper> response) {
        if (response.isSuccessful()) {
          // The original term goes into the event so subscribers can tell which query a response
          // belongs to.
          BusProvider.getInstance()
              .post(new SearchResponse(response.body().content.docs, response.body().content.numFound, term));
        } else {
          // An error status posts an empty SearchResponse, the same event a network failure
          // produces.
          BusProvider.getInstance().post(new SearchResponse());
        }
      }

      @Override public void onFailure(Call<SearchWrapper> call, Throwable t) {
        BusProvider.getInstance().post(new SearchResponse());
      }
    });
  }

  private static Retrofit getRetrofit() {
    if (retrofit != null) {
      return retrofit;
    }
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    httpClient.addInterceptor(logging);
    // Interceptors run in the order added, so the logging interceptor sees each request before
    // ServerHostInterceptor does.
    httpClient.addInterceptor(new ServerHostInterceptor());
    OkHttpClient client = httpClient.build();
    Retrofit.Builder builder = new Retrofit.Builder();
    // Retrofit requires a base URL ending in "/". The interface path starts with "/", so it
    // replaces any path part of this base.
    builder.baseUrl("https://api.empathybroker.com/");
    builder.client(client);
    builder.addConverterFactory(GsonConverterFactory.create());
    retrofit = builder.build();
    return retrofit;
  }


  /**
   * Gson fills these public fields by matching JSON keys to field names: "content", then "docs"
   * and "numFound".
   */
  public static class SearchWrapper {
    public SearchCallbackModel content;
  }

  public static class SearchCallbackModel {
    public ArrayList<SearchProductModel> docs;
    public int numFound;
  }

}
