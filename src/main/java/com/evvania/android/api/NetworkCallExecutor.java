/*
 * Runs one Retrofit call asynchronously and reduces every outcome to a single NetworkResource
 * handed to a NetworkCallback. Successful responses and non-403 errors pass through
 * NetworkResource.from, and transport failures become a generic error. A 403 is handed to the
 * PerimeterX SDK, which may report a non-block, a block or a challenge. After a solved challenge
 * the call is cloned and sent again through the same callback logic. A Retrofit Call can be
 * enqueued only once, so execute is meant to be called once per executor.
 */
package com.evvania.android.api;

import com.evvania.android.data.logger.LogInfo;
import com.evvania.android.managers.logger.Logger;
import com.evvania.android.util.StringUtils;
import com.perimeterx.msdk.CaptchaResultCallback;
import com.perimeterx.msdk.PXManager;
import com.perimeterx.msdk.PXResponse;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkCallExecutor<T> {

    private Call<T> call;

    public NetworkCallExecutor(Call<T> call) {
        this.call = call;
    }

    public void execute(final NetworkCallback<T> networkCallback) {
        call.enqueue(buildRetrofitCallback(networkCallback));
    }

    /**
     * Built fresh on each enqueue so the retry after a challenge reuses exactly the same success,
     * error and 403 handling.
     */
    private Callback<T> buildRetrofitCallback(final NetworkCallback<T> networkCallback) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    networkCallback.onNetworkCallback(NetworkResource.from(response));
                } else {
                    handleUnsuccessfulResponse(call, response, networkCallback);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                trackApiNetworkException(call.request(), t);
                // Transport and decoding failures have no HTTP response, so error(String) reports
                // them with status code 422 and this fixed text.
                networkCallback.onNetworkCallback(NetworkResource.error("The site is under scheduled maintenance and will be back online shortly."));
            }
        };
    }

    private void trackApiNetworkException(Request apiRequest, Throwable t) {
        // Only failures caused by IllegalStateException are logged, recorded as response-decoding
        // errors; timeouts and other transport errors go unlogged.
        if (t.getCause() != null && t.getCause() instanceof IllegalStateException) {
            LogInfo logInfo = LogInfo.Companion.apiResponseDecodingError(apiRequest, t);
            Logger.getInstance().log(logInfo);
        }
    }

    private void handleUnsuccessfulResponse(Call<T> call, Response<T> response, NetworkCallback<T> networkCallback) {
        if (response.code() == 403) {
            handleForbiddenResponse(call, response, networkCallback);
        } else {
            networkCallback.onNetworkCallback(NetworkResource.from(response));
        }
    }

    private void handleForbiddenResponse(Call<T> call, Response<T> response, NetworkCallback<T> networkCallback) {
        // The raw error body is read as a string and classified by the SDK.
        PXResponse pxResponse = PXManager.checkError(StringUtils.getErrorBody(response.errorBody()));

        if (pxResponse.enforcement().name().equals("NOT_PX_BLOCK")) {
            networkCallback.onNetworkCallback(NetworkResource.from(response));
        } else if (pxResponse.enforcement().name().equals("BLOCK")) {
            networkCallback.onNetworkCallback(
                    NetworkResource.error("Due to suspicious activity, you have been blocked. Please contact Customer Care for more details"));
        } else {
            PXManager.handleResponse(pxResponse, (result, errorMsg) -> {
                if (result == CaptchaResultCallback.Result.SUCCESS) {
                    // The original Call has already run, so a clone is enqueued; a second 403 on
                    // the retry goes through this same method again.
                    call.clone().enqueue(buildRetrofitCallback(networkCallback));
                } else {
                    // The empty message makes getErrorMessage fall back to its default text.
                    networkCallback.onNetworkCallback(NetworkResource.error(""));
                }
            });
        }
    }
}
