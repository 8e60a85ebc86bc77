// Stand-in for Microsoft Clarity's com.microsoft.clarity.Clarity (session replay SDK, not served
// by any registry). A plain stand-in: there is no recording service here, so nothing is recorded,
// masked or sent; every call just returns.
package com.microsoft.clarity;

import android.content.Context;
import android.view.View;

public final class Clarity {
    private Clarity() {
    }

    public static void initialize(Context context, ClarityConfig config) {
    }

    public static void maskView(View view) {
    }

    public static void setCurrentScreenName(String screenName) {
    }

    public static void setCustomTag(String key, String value) {
    }

    public static void setCustomUserId(String customUserId) {
    }
}
