package com.evvania.android.event;

/**
 * Posted on the bus by ConnectionReceiver when the device goes online or offline.
 */
public class ConnectionEvent {

    public final boolean isConnected;

    public ConnectionEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
