/*
 * OkHttp interceptor that copies the headers PXManager currently supplies onto each outgoing
 * request before passing it down the chain.
 */
package com.evvania.android.api;

import com.perimeterx.msdk.PXManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PerimeterXNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(buildRequestWithHeaders(chain));
    }

    private Request buildRequestWithHeaders(Chain chain) {
        final Request.Builder builder = chain.request().newBuilder();

        // The headers are read fresh for every request. addHeader appends, so a header of the same
        // name already on the request stays alongside the new one.
        for (Map.Entry<String, String> entry : PXManager.httpHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        return builder.build();
    }
}
