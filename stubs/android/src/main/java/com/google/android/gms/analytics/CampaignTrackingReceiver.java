// Stand-in for Google Analytics v4's com.google.android.gms.analytics.CampaignTrackingReceiver
// (impl not served). A plain stand-in: there is no Analytics service to hand the install
// referrer to, so the broadcast is dropped.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
