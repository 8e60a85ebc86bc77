package com.evvania.android.api;

import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the session token (the server's cookies) usable: when the server answers 401, the cookies
 * it had set for that host no longer authenticate anything, so they are removed from the shared
 * cookie store and the next request starts a fresh session instead of resending them.
 */
public class RefreshTokenInterceptor implements Interceptor {

    private static final int HTTP_UNAUTHORIZED = 401;

    private final CookieManager cookieManager;

    public RefreshTokenInterceptor(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == HTTP_UNAUTHORIZED) {
            URI uri = response.request().url().uri();
            for (HttpCookie cookie : cookieManager.getCookieStore().get(uri)) {
                cookieManager.getCookieStore().remove(uri, cookie);
            }
        }
        return response;
    }
}
