package com.evvania.android.api;

import com.evvania.android.util.Config;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Part of the one server setting (see Config): when the system property "evvania.api.url" moves the
 * shop server, requests for the other hosts the app calls (Config.OTHER_HOSTS) go to that server
 * too, with their paths and queries kept. Without the setting, nothing is changed.
 */
public class ServerHostInterceptor implements Interceptor {

    private final HttpUrl server;
    private final Set<String> otherHosts = new HashSet<>(Arrays.asList(Config.OTHER_HOSTS));

    public ServerHostInterceptor() {
        this.server = Config.serverIsOverridden() ? HttpUrl.get(Config.API_URL) : null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (server == null || !otherHosts.contains(request.url().host())) return chain.proceed(request);

        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
