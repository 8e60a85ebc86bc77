// Stand-in for Optimove's OptipushMessagingHandler (push marketing SDK, not served by any
// registry). A plain stand-in: there is no Optimove service here, so no message is one of its
// campaigns and none is handled.
package com.optimove.sdk.optimove_sdk.optipush.messaging;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class OptipushMessagingHandler {
    public OptipushMessagingHandler(Context context) {
    }

    /** Whether the message was an Optipush one and was handled: never, here. */
    public boolean onMessageReceived(RemoteMessage remoteMessage) {
        return false;
    }
}
