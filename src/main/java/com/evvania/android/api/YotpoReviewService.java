/*
 * Sends a product review to the remote reviews API and, once the server accepts it, records the
 * rated product locally. postReview builds a new Retrofit client on each call, with an OkHttp
 * client carrying ServerHostInterceptor and Gson for the JSON body, then enqueues the POST
 * asynchronously. Only a successful response leads to saveReview, which stores the review's amid
 * and score through ReviewManager.
 */
package com.evvania.android.api;

import com.evvania.android.data.reviews.RatedProduct;
import com.evvania.android.data.reviews.ProductReview;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.ReviewManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class YotpoReviewService {

    public void postReview(final ProductReview review) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.yotpo.com/");
        builder.client(new OkHttpClient.Builder().addInterceptor(new ServerHostInterceptor()).build());
        builder.addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        YotpoApiInterface apiService = retrofit.create(YotpoApiInterface.class);
        Call<ResponseBody> call = apiService.addProductReview(review);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isSuccessful covers 2xx status codes; any other status, or a call that fails,
                // leaves nothing saved locally.
                if (response.isSuccessful()) {
                    saveReview(review.getAmid(), review.getScore());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Retrofit implements this interface; the Gson converter serializes the review object into the
     * request body.
     */
    public interface YotpoApiInterface {
        @POST("/v1/widget/reviews")
        Call<ResponseBody> addProductReview(@Body ProductReview review);
    }

    private void saveReview(String amid, float score) {
        RatedProduct product = new RatedProduct(amid, score);
        ReviewManager reviewManager = new ReviewManager(AppManager.getContext());
        reviewManager.saveReview(product);
    }
}
