package com.evvania.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evvania.android.managers.AppManager;

/**
 * Tells whether the device has a network connection, read from the application context that
 * AppManager holds.
 */
public final class ConnectionUtil {

    private ConnectionUtil() {}

    public static boolean isConnected() {
        Context context = AppManager.getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
