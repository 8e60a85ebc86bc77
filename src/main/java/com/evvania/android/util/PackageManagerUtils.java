/*
 * Checks whether one other app is installed: getPackageInfo succeeds for an installed package and
 * throws NameNotFoundException otherwise, and that exception becomes false.
 */
package com.evvania.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Questions about the other apps installed on the device.
 */
public final class PackageManagerUtils {

    private static final String FB_MESSENGER_PACKAGE = "com.facebook.orca";

    private PackageManagerUtils() {}

    public static boolean isFBMessengerInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(FB_MESSENGER_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
