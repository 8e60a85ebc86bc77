/*
 * Declares how an inspiration feed is fetched from a given URL, with the list delivered through a
 * callback.
 */
package com.evvania.android.repository;

import com.evvania.android.api.NetworkCallback;
import com.evvania.android.data.inspiration.InspirationFeedItem;

import java.util.List;

public interface InspirationRepository {

    void getFeed(String url, NetworkCallback<List<InspirationFeedItem>> callback);
}
