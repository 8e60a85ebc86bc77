/*
 * Keeps no state: the constructor accepts an HTTP client, payload builder, settings and URL
 * builder but stores none of them.
 */
package com.pribelix.android.sdk.internal.content.inbox;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

public class InboxService {

    public InboxService(HttpClient httpClient, PayloadBuilder payloadBuilder, Settings settings, UrlBuilder urlBuilder) {
    }
}
