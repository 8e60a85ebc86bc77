/*
 * Construction requests a named shared-preferences store from the context in mode 0, Android's
 * private mode.
 */
package com.pribelix.android.sdk.internal.content.inbox;

import android.content.Context;

import com.pribelix.android.sdk.internal.settings.Settings;

public class InboxInfo {

    public InboxInfo(Context context, Settings settings) {
        context.getSharedPreferences("INBOX_INFO_SHARED_PREFERENCES", 0);
    }
}
