// Stand-in for the AppsFlyer SDK's com.appsflyer.AppsFlyerLib (af-android-sdk; the served 4.8.13
// keeps ˏॱ private and lacks access$8200/access$8600, which the in-tree DeepLinkCallback uses).
// A plain stand-in: there is no attribution service here, so nothing is sent or reported, and no
// conversion listener is registered (ˏॱ stays null).
package com.appsflyer;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** The registered conversion listener. */
    static AppsFlyerConversionListener ˏॱ;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** Would report the activity's deep link for retargeting attribution. */
    public void sendDeepLinkData(Activity activity) {
    }

    /** Would send an attribution event of the given type and JSON body. */
    static void access$8200(Context context, String eventType, String json) {
    }

    /** Would hand the attribution data to the conversion listener. */
    static void access$8600(Map attributionData) {
    }
}
