/*
 * Receives the one NetworkResource produced for a network call, whether success or error.
 */
package com.evvania.android.api;

public interface NetworkCallback<T> {

    void onNetworkCallback(NetworkResource<T> result);
}
