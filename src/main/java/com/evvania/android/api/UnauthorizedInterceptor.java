package com.evvania.android.api;

import com.evvania.android.managers.customer.CustomerManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * A 401 answer while a customer is signed in means the server no longer knows the session, so the
 * customer is signed out locally as well. The response itself is passed on unchanged.
 */
public class UnauthorizedInterceptor implements Interceptor {

    private static final int HTTP_UNAUTHORIZED = 401;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == HTTP_UNAUTHORIZED) {
            CustomerManager customerManager = CustomerManager.getInstance();
            if (customerManager.isLoggedIn()) customerManager.logoutCustomer();
        }
        return response;
    }
}
