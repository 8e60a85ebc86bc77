// Stand-in for Optimove's OptipushFcmTokenHandler (push marketing SDK, not served by any
// registry). A plain stand-in: there is no Optimove service to register the new token with.
package com.optimove.sdk.optimove_sdk.optipush.registration;

public class OptipushFcmTokenHandler {
    public void onTokenRefresh() {
    }
}
