// Stand-in for Play services' com.google.android.gms.instantapps.InstantAppsClient
// (play-services-instantapps, not served by any registry). Without Google Play there are no
// instant apps, so the device is never enabled for them.
package com.google.android.gms.instantapps;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class InstantAppsClient {
    InstantAppsClient() {
    }

    public Task<Boolean> areInstantAppsEnabledForDevice() {
        return Tasks.forResult(false);
    }
}
