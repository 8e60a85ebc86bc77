package com.evvania.android.api;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells the server which app is calling: device, app version and user agent (the values of
 * RequestParamsFactory.buildAppInfoParams), and that JSON is expected back.
 */
public class RequestHeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Map<String, Object> appInfo = RequestParamsFactory.buildAppInfoParams();
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("User-Agent", String.valueOf(appInfo.get("user_agent")))
                .header("X-Device", String.valueOf(appInfo.get("device")))
                .header("X-App-Version", String.valueOf(appInfo.get("app_version")))
                .build();
        return chain.proceed(request);
    }
}
