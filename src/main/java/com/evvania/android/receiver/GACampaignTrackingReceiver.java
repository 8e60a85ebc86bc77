/*
 * Receives a broadcast and, only when it carries a "referrer" string extra, passes that value with
 * the context to the analytics manager to store as the install referrer.
 */
package com.evvania.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvania.android.analytics.AnalyticsManager;

public class GACampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent.hasExtra("referrer")) {
            AnalyticsManager.saveInstallReferrer(context, intent.getStringExtra("referrer"));
        }
    }
}
