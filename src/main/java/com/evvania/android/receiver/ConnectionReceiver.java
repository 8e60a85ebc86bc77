/*
 * Posts a ConnectionEvent on the bus only when a broadcast finds that connectivity differs from
 * the last state seen. The static isConnected is shared by all receiver instances and starts false
 * unless setConnectionState sets it first.
 */
package com.evvania.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvania.android.event.ConnectionEvent;
import com.evvania.android.util.BusProvider;
import com.evvania.android.util.ConnectionUtil;

public class ConnectionReceiver extends BroadcastReceiver {

    private static boolean isConnected;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isConnected != ConnectionUtil.isConnected()) {
            isConnected = ConnectionUtil.isConnected();
            BusProvider.getInstance().post(new ConnectionEvent(isConnected));
        }
    }

    public static void setConnectionState() {
        isConnected = ConnectionUtil.isConnected();
    }

}
