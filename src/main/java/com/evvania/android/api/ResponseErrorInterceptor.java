package com.evvania.android.api;

import com.evvania.android.data.logger.LogInfo;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.managers.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reports every failed API answer (HTTP 4xx/5xx) to the Logger; a failed place-order call also
 * reports the cart it was placed with. The response is passed on unchanged.
 */
public class ResponseErrorInterceptor implements Interceptor {

    private static final String PLACE_ORDER_PATH = "/v8/carts/place_order";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            boolean placeOrder = response.request().url().encodedPath().equals(PLACE_ORDER_PATH);
            LogInfo logInfo = placeOrder
                    ? LogInfo.Companion.apiResponsePlaceOrderError(response, CustomerManager.getInstance().getCart())
                    : LogInfo.Companion.apiResponseError(response);
            Logger.getInstance().log(logInfo);
        }
        return response;
    }
}
