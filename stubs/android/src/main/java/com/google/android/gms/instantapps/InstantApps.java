// Stand-in for Play services' com.google.android.gms.instantapps.InstantApps
// (play-services-instantapps, not served by any registry): hands out the client.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {
    }

    public static InstantAppsClient getInstantAppsClient(Context context) {
        return new InstantAppsClient();
    }
}
